/*
 * Activity screen that asks the system to turn on Bluetooth; the new-task flag lets the intent
 * start from a context that is not an activity.
 */
package ru.cyleno.vagcockpit.navigation.screens

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import com.github.terrakok.cicerone.androidx.ActivityScreen

object EnableBluetooth: ActivityScreen {
    override fun createIntent(context: Context): Intent {
        return Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
