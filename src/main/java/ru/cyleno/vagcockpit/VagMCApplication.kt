/*
 * Hilt application that starts App Center crash and analytics reporting in onCreate and controls
 * the OBD service. startObdService registers the FORCE_STOP receiver and starts the service only
 * once, tracked by in-memory flags. stopObdService unregisters the receiver and clears the started
 * flag.
 */
package ru.cyleno.vagcockpit

import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat

import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes

import dagger.hilt.android.HiltAndroidApp

import ru.cyleno.vagcockpit.broadcast.ForceStopObdServiceReceiver
import ru.cyleno.vagcockpit.service.ObdService

import timber.log.Timber

@HiltAndroidApp
class VagMCApplication : Hilt_VagMCApplication() {

    private var isForceStopReceiverRegistered: Boolean = false
    private var isServiceStarted: Boolean = false

    private val obdServiceIntent by lazy { Intent(this, ObdService::class.java) }

    private val forceStopReceiver by lazy { ForceStopObdServiceReceiver() }

    override fun onCreate() {
        super.onCreate()
        AppCenter.start(
            this,
            "<APP_CENTER_SECRET>",
            Crashes::class.java,
            Analytics::class.java
        )
    }

    /**
     * Запускает сервис обд, если он ещё не запущен.
     * Повторный вызов НЕ перезапускает сервис, так соединение сохраняется.
     */
    fun startObdService() {
        // The receiver is registered before the started check. Its own flag guard makes repeated
        // calls register it only once.
        registerForceStopReceiver()
        if (!isServiceStarted) {
            startService(obdServiceIntent)
            isServiceStarted = true
        } else {
            Timber.tag(TAG).d("Service already started")
        }
    }

    /**
     * Метод остановки сервиса обд.
     */
    fun stopObdService() {
        unregisterForceStopReceiver()
        // stopService returns false when no service was running, and in that case isServiceStarted
        // is left unchanged.
        val isStopped = stopService(obdServiceIntent)
        if (isStopped) {
            isServiceStarted = false
        }
    }

    private fun registerForceStopReceiver() {
        if (isForceStopReceiverRegistered) return
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering the FORCE_STOP broadcast.
        ContextCompat.registerReceiver(this, forceStopReceiver, IntentFilter("FORCE_STOP"), ContextCompat.RECEIVER_NOT_EXPORTED)
        isForceStopReceiverRegistered = true
    }

    private fun unregisterForceStopReceiver() {
        if (!isForceStopReceiverRegistered) return
        // An exception from unregisterReceiver is logged rather than thrown, and the flag is still
        // cleared, so a later register call is not skipped.
        runCatching {
            unregisterReceiver(forceStopReceiver)
        }.exceptionOrNull()?.let {
            Timber.tag(TAG).e(it, "Failed to unregister receiver")
        }
        isForceStopReceiverRegistered = false
    }

    companion object {
        private const val TAG = "VagMCApplication"
    }
}
