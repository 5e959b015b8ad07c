/*
 * Adds two read-only File properties for display: the last-modified time as text and the size in
 * whole B, kB or MB.
 */
package ru.cyleno.vagcockpit.utils

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private const val FULL_DATE_PATTERN: String = "dd.MM.yyyy HH:mm:ss"
private val fullDateFormatter = SimpleDateFormat(FULL_DATE_PATTERN, Locale.ENGLISH)

internal val File.lastModifyFormatted: String
    get() = fullDateFormatter.format(Date(this.lastModified()))

internal val File.formattedSize: String
    get() {
        val sizeInBytes = length()

        return when {
            sizeInBytes < 1024 -> "$sizeInBytes B"
            // Division truncates: 1536 bytes shows as 1 kB, and 1048575 bytes as 1023 kB, until MB
            // takes over at 1048576.
            sizeInBytes / 1024 < 1024 -> "${sizeInBytes / 1024} kB"
            (sizeInBytes / 1024) / 1024 < 1024 -> "${(sizeInBytes / 1024) / 1024} MB"
            else -> "> 1GB"
        }
    }
