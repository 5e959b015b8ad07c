/*
 * A Timber tree that appends every log call as text to a file in a "logs" folder under the app's
 * external cache directory. The file, its writer and the time formatter are created lazily on the
 * first log call. So the file name records when the first message was logged, not when the tree
 * was built. Each call runs under one lock. It builds a line of time, priority letter, thread
 * name, optional tag and message, adds any stack trace, then writes and flushes.
 */
package ru.cyleno.vagcockpit.utils.logging

import android.content.Context
import android.icu.text.SimpleDateFormat
import android.util.Log
import java.io.File
import java.io.FileWriter
import java.util.Date
import java.util.Locale
import timber.log.Timber

class DebugFileTree(context: Context) : Timber.Tree() {

    /**
     * Guards formatting and writing so that lines from concurrent threads come out whole and never
     * interleave.
     */
    private val mLock = Any()

    private val logFile by lazy {
        createLogFile(context)
    }
    private val fileWriter by lazy {
        // Opened once on first use and kept open for the tree's lifetime; each log call flushes
        // it.
        FileWriter(logFile)
    }
    private val dateFormat by lazy {
        SimpleDateFormat("HH:mm:ss.SSS", Locale.ENGLISH)
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        synchronized(mLock) {
            val sb = StringBuilder()
            sb.append(dateFormat.format(Date()))
            sb.append(": [")
            // Example: Log.WARN with tag "Net" and message "x" on thread main gives "12:03:04.567:
            // [W] [main] [Net] x".
            when (priority) {
                Log.VERBOSE -> {
                    sb.append("V")
                }
                Log.DEBUG -> {
                    sb.append("D")
                }
                Log.INFO -> {
                    sb.append("I")
                }
                Log.WARN -> {
                    sb.append("W")
                }
                Log.ERROR -> {
                    sb.append("E")
                }
                Log.ASSERT -> {
                    sb.append("A")
                }
                else -> {
                    sb.append("?")
                }
            }
            sb.append("] [${Thread.currentThread().name}] ")
            if(!tag.isNullOrEmpty())
                sb.append("[$tag] ")
            sb.append(message).append('\n')
            if(t != null)
            {
                // Only the first line of the trace gets the tab indent.
                sb.append("\t").append(t.stackTraceToString()).append('\n')
            }
            val str = sb.toString()
            fileWriter.write(str)
            fileWriter.flush()
        }
    }

    private fun createLogFile(context: Context): File {
        val dir = File(context.externalCacheDir, "logs")
        if (!dir.exists()) {
            dir.mkdir()
        }
        // The name has one-second resolution; createNewFile leaves an existing file of that name
        // in place.
        val dateFormat = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.ENGLISH)
        val fileName = "log_${dateFormat.format(Date())}.txt"

        val logFile = File(dir, fileName)
        logFile.createNewFile()

        return logFile
    }

}
