/*
 * Turns Bluetooth discovery broadcasts into callbacks. A discovery start calls
 * discoveryActiveAction(true) and a discovery finish calls it with false. Each found device is
 * mapped to a UiBluetoothDevice and passed to deviceFoundAction. Both callbacks do nothing until
 * the owner assigns them, and any other action is ignored.
 */
package ru.cyleno.vagcockpit.broadcast

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import ru.cyleno.vagcockpit.analytics.Analytics
import ru.cyleno.vagcockpit.models.adapter.bluetooth.devices.UiBluetoothDevice

class BluetoothDiscoverBroadcastReceiver(
    private val analytics: Analytics,
) : BroadcastReceiver() {

    val action: String = BluetoothDevice.ACTION_FOUND

    var deviceFoundAction: (UiBluetoothDevice) -> Unit = {}

    var discoveryActiveAction: (Boolean) -> Unit = {}

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            BluetoothAdapter.ACTION_DISCOVERY_STARTED -> {
                discoveryActiveAction(true)
            }

            BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> {
                discoveryActiveAction(false)
            }

            BluetoothDevice.ACTION_FOUND -> {
                handleActionFound(intent)
            }
        }
    }

    private fun handleActionFound(intent: Intent) {
        // On Android 13 (TIRAMISU) and later the typed getParcelableExtra is used, while older
        // versions need the deprecated overload. If the device extra is missing, the method
        // returns with no callback.
        val device = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothDevice::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
        } ?: return
        // A found device starts unselected. It counts as bonded only when its state is
        // BOND_BONDED, so a device still bonding counts as not bonded.
        deviceFoundAction(
            UiBluetoothDevice(
                name = device.name,
                address = device.address,
                isSelected = false,
                isBonded = device.bondState == BluetoothDevice.BOND_BONDED
            )
        )
    }
}
