/*
 * Turns system Bluetooth pairing broadcasts into analytics events and a callback. A pairing
 * request only logs the device name and address, and only when the device extra is present. A
 * bond-state change logs an event only when the device ended up bonded. It then hands the raw bond
 * state and a UiBluetoothDevice to pairingStateChanged. That callback is a no-op by default, so
 * the owner must assign it before broadcasts arrive to see any change.
 */
package ru.cyleno.vagcockpit.broadcast

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import ru.cyleno.vagcockpit.analytics.Analytics
import ru.cyleno.vagcockpit.analytics.buildEvent
import ru.cyleno.vagcockpit.models.adapter.bluetooth.devices.UiBluetoothDevice

class BluetoothPairingBroadcastReceiver(private val analytics: Analytics) : BroadcastReceiver() {

    /**
     * Receives the raw EXTRA_BOND_STATE value, so intermediate states such as BOND_BONDING reach
     * it too, not only paired or unpaired.
     */
    var pairingStateChanged: (Int, UiBluetoothDevice) -> Unit = { _, _ -> }

    private val actions by lazy {
        setOf(BluetoothDevice.ACTION_PAIRING_REQUEST, BluetoothDevice.ACTION_BOND_STATE_CHANGED)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Any other action returns here before any extra is read.
        if (intent.action !in actions) return
        when (intent.action) {
            BluetoothDevice.ACTION_PAIRING_REQUEST -> {
                analytics.trackEvent(buildEvent("Settings.BluetoothActionPairingRequest") {
                    val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                    if (device != null) {
                        put("DeviceName", device.name)
                        put("DeviceAddress", device.address)
                    }
                })
            }
            BluetoothDevice.ACTION_BOND_STATE_CHANGED -> {
                // A bond change without a device extra is dropped, with no event and no callback.
                val bluetoothDevice =
                    intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE) ?: return
                // A missing state extra falls back to BOND_NONE, so the device is reported as not
                // paired.
                val state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE)
                val isPaired = state == BluetoothDevice.BOND_BONDED
                if (isPaired) {
                    analytics.trackEvent(buildEvent("Settings.BluetoothActionBondStateChanged") {
                        put("DeviceName", bluetoothDevice.name)
                        put("DeviceAddress", bluetoothDevice.address)
                    })
                }
                // Called for every bond state that carries a device; the third UiBluetoothDevice
                // argument is always true.
                pairingStateChanged(
                    state,
                    UiBluetoothDevice(
                        bluetoothDevice.name,
                        bluetoothDevice.address,
                        true,
                        isPaired
                    )
                )
            }
        }
    }
}
