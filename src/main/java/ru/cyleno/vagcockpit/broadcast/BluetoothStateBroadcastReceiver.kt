/*
 * Reports Bluetooth adapter transitions as a single Boolean to connectionStateChangedAction, which
 * does nothing until the owner assigns it.
 */
package ru.cyleno.vagcockpit.broadcast

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import javax.inject.Inject

class BluetoothStateBroadcastReceiver @Inject constructor() : BroadcastReceiver() {

    val action = BluetoothAdapter.ACTION_STATE_CHANGED

    var connectionStateChangedAction: (Boolean) -> Unit = {}

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != action) return
        // Only STATE_ON gives true; transitional states and a missing extra (defaulting to
        // STATE_OFF) give false.
        val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF)
        connectionStateChangedAction.invoke(state == BluetoothAdapter.STATE_ON)
    }
}
