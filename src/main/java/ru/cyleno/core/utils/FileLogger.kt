package ru.cyleno.core.utils

/**
 * The command log of a session: connections append each line sent and received, and save the file
 * on disconnect. The app's implementation is FileLogWriter.
 */
interface FileLogger {
    fun appendLine(message: String)

    fun saveFile()
}
