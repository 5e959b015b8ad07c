/*
 * Writes timestamped lines to a log file under the app's external cache directory, as a singleton
 * FileLogger. The first appendLine after creation or after saveFile opens a new file and writes a
 * header of app, device and preference details. Later lines go to the same writer. saveFile
 * flushes and closes the writer and clears the state, so the next appendLine begins a fresh file.
 * The flag and writer fields are changed only while holding one lock object.
 */
package ru.cyleno.vagcockpit.utils

import android.content.Context
import android.os.Build
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import ru.cyleno.core.utils.FileLogger
import ru.cyleno.vagcockpit.data.local.prefs.AppPreferences
import ru.cyleno.vagcockpit.models.ecu.EcuType
import ru.cyleno.vagcockpit.utils.app.AppInfoProvider

@Singleton
class FileLogWriter @Inject constructor(
    @ApplicationContext private val context: Context,
    private val preferences: AppPreferences
) : FileLogger {

    override fun appendLine(line: String) {
        synchronized(lock) {
            if (!isInitialized) {
                init()
                // The flag is set before writeAppData because that method calls appendLine. The
                // JVM monitor is reentrant, so the nested calls take the same lock, see the flag
                // already set and go straight to writing.
                isInitialized = true
                writeAppData()
            }
        }
        synchronized(lock) {
            // The prefix is the current time to milliseconds in brackets, and the Kotlin
            // appendLine adds the line separator. If fileWriter is null, nothing is written.
            fileWriter?.append("[${timeFormat.format(Date(System.currentTimeMillis()))}] $line")
                ?.appendLine()
        }
    }

    override fun saveFile() {
        if (!isInitialized)  return
        synchronized(lock) {
            // use closes the writer after flushing, even if flush throws, and nulling the fields
            // afterwards makes the next appendLine reopen through init.
            fileWriter?.use { writer ->
                writer.flush()
            }
            file = null
            fileWriter = null
            isInitialized = false
        }
    }

    private var file: File? = null

    private var fileWriter: FileWriter? = null

    private var isInitialized = false

    private val dateFormat by lazy { SimpleDateFormat("dd_MMM_yyyy_HH_mm_ss", Locale.getDefault()) }

    private val timeFormat by lazy { SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault()) }

    private val lock = Any()

    private fun init() {
        val cache = File(context.externalCacheDir, "logs")
        if (cache.exists().not()) cache.mkdir()
        // The name holds the opening time to the second, so each session normally gets its own
        // file; one opened within the same second appends to it rather than wiping it.
        val resultFile = File(cache, "commands_${dateFormat.format(Date())}.txt")
        resultFile.createNewFile()
        file = resultFile
        fileWriter = FileWriter(resultFile, true)
    }

    private fun writeAppData() {
        val appInfo = AppInfoProvider.getInstance().appInfo
        appendLine("Application: ${appInfo.version}(${appInfo.code})")
        appendLine("Device: ${Build.DEVICE}, Brand: ${Build.BRAND}, Model: ${Build.MODEL}")
        appendLine("OS Version: ${Build.VERSION.SDK_INT}")
        appendLine("Car platform: ${preferences.carPlatform}")
        appendLine("Dashboard protocol: ${preferences.getEcuTypeProtocol(EcuType.DASHBOARD)}")
        appendLine("Engine protocol: ${preferences.getEcuTypeProtocol(EcuType.ENGINE)}")
        appendLine("Transmission protocol: ${preferences.getEcuTypeProtocol(EcuType.TRANSMISSION)}")
        appendLine("FWD protocol: ${preferences.getEcuTypeProtocol(EcuType.FWD)}")
    }

}
