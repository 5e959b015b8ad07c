package ru.cyleno.vagcockpit.models.adapter.bluetooth.devices

import ru.cyleno.vagcockpit.models.adapter.UiItem

/**
 * A single header row with a fixed id that always matches itself and spans the full grid width.
 */
object UiBluetoothDevicesHeader : UiItem {

    override val itemId: String get() = "UiBluetoothDevicesHeader"

    override fun areContentEqualsWith(other: UiItem): Boolean = other is UiBluetoothDevicesHeader

    override fun getSpanSize(spanCount: Int): Int = spanCount
}
