/*
 * A Bluetooth device row identified by its address, whose content matches only when name, address,
 * selection and bonding all match.
 */
package ru.cyleno.vagcockpit.models.adapter.bluetooth.devices

import ru.cyleno.vagcockpit.models.adapter.UiItem

data class UiBluetoothDevice(
    val name: String?,
    val address: String,
    val isSelected: Boolean,
    val isBonded: Boolean,
) : UiItem {

    override val itemId: String get() = address

    override fun areContentEqualsWith(other: UiItem): Boolean = if (other is UiBluetoothDevice) {
        this == other
    } else super.areContentEqualsWith(other)

    /**
     * Integer halving, so spanCount 4 gives 2 and 3 gives 1, while a single column stays 1.
     */
    override fun getSpanSize(spanCount: Int): Int = if (spanCount > 1) spanCount / 2 else spanCount
}
