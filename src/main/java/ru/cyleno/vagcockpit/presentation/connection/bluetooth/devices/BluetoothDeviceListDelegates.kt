/*
 * Builds the two adapter delegates for a list of UiItem, where the item's runtime type picks the
 * delegate: device rows show name, address and a selection checkbox and send taps to a callback
 * the caller supplies, while the header row is inflated and never bound.
 */
package ru.cyleno.vagcockpit.presentation.connection.bluetooth.devices

import androidx.core.view.isInvisible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.cyleno.vagcockpit.databinding.ItemBluetoothDeviceBinding
import ru.cyleno.vagcockpit.databinding.ItemBluetoothDevicesHeaderBinding
import ru.cyleno.vagcockpit.models.adapter.UiItem
import ru.cyleno.vagcockpit.models.adapter.bluetooth.devices.UiBluetoothDevice
import ru.cyleno.vagcockpit.models.adapter.bluetooth.devices.UiBluetoothDevicesHeader
import ru.cyleno.vagcockpit.utils.onClick

fun bluetoothDeviceAdapterDelegate(
    onClick: (UiBluetoothDevice) -> Unit
): AdapterDelegate<List<UiItem>> = adapterDelegateViewBinding<UiBluetoothDevice, UiItem, ItemBluetoothDeviceBinding>(
    { layoutInflater, parent -> ItemBluetoothDeviceBinding.inflate(layoutInflater, parent, false) }
) {
    bind {
        with(binding) {
            txtDeviceName.text = item.name
            txtDeviceAddress.text = item.address
            cbDeviceSelected.isChecked = item.isSelected
            // isInvisible hides the checkbox but keeps its space, so unbonded rows stay aligned
            // with bonded ones.
            cbDeviceSelected.isInvisible = !item.isBonded
            // Set again on every bind, so a recycled row reports its current item.
            root.onClick { onClick(item) }
        }
    }
}

/**
 * The empty block binds nothing; the header layout shows no item data.
 */
fun bluetoothDevicesHeader(): AdapterDelegate<List<UiItem>> =
    adapterDelegateViewBinding<UiBluetoothDevicesHeader, UiItem, ItemBluetoothDevicesHeaderBinding>(
        { layoutInflater, parent -> ItemBluetoothDevicesHeaderBinding.inflate(layoutInflater, parent, false) }
    ) {}
