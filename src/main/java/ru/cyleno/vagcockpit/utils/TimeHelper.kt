/*
 * Formats the current time as HH:mm and, between start and stop, runs a callback once a second on
 * the main thread, driven by a Timer.
 */
package ru.cyleno.vagcockpit.utils

import android.os.Handler
import android.os.Looper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

object TimeHelper {

    private val timeFormat: SimpleDateFormat by lazy { SimpleDateFormat("HH:mm", Locale.getDefault()) }
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
    private var currentTimeTimer: Timer? = null

    fun getCurrentTime(): String =
        timeFormat.format(Date())

    fun start(action: () -> Unit) {
        val delayMillis = TimeUnit.SECONDS.toMillis(1)
        // Only the latest timer is kept, so call stop before starting again.
        currentTimeTimer = Timer(false)
        currentTimeTimer?.schedule(object : TimerTask() {
            override fun run() {
                // Ticks run on the Timer's own thread; posting moves the action onto the main
                // looper.
                handler.post(action)
            }
        }, 0, delayMillis)
    }

    fun stop() {
        currentTimeTimer?.cancel()
        currentTimeTimer = null
    }
}
