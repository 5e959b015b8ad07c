/*
 * Reads the result of a USB permission request broadcast and passes it to the constructor
 * callback. Before that, it logs each extra key and the result.
 */
package ru.cyleno.vagcockpit.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbManager

import timber.log.Timber

class UsbPermissionBroadcastReceiver(private val onPermissionStatusReceived: (Boolean) -> Unit) :
    BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if ("ru.cyleno.vagcockpit.USB_PERMISSION" == intent.action) {
            // The callback runs while this receiver instance's lock is held.
            synchronized(this) {
                // Got USB permission (might be denied)
                val granted = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)
                // This is for debug logging only; the keys do not affect the result.
                intent.extras?.keySet()?.forEach { key ->
                    Timber.tag(TAG).d("USB permission intent extra key: $key")
                }

                Timber.tag(TAG).d("Usb permissions granted $granted")
                onPermissionStatusReceived(granted)
            }
        }
    }

    private companion object {
        const val TAG = "UsbPermissionBroadcastReceiver"
    }
}
