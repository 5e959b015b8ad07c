/*
 * Stops the OBD service through the application object on the FORCE_STOP action and ignores every
 * other action.
 */
package ru.cyleno.vagcockpit.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import ru.cyleno.vagcockpit.VagMCApplication

class ForceStopObdServiceReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == ACTION) {
            // The cast throws ClassCastException unless the application context is a
            // VagMCApplication.
            val application = context.applicationContext as VagMCApplication
            application.stopObdService()
        }
    }

    companion object {
        const val ACTION = "FORCE_STOP"
    }
}
