/*
 * Holds one titled text value for a trouble-code detail row, with content equality limited to
 * other items of this type.
 */
package ru.cyleno.vagcockpit.models.adapter.ecu.dtc

import ru.cyleno.vagcockpit.models.adapter.UiItem

data class DtcDetailUiItem(
    val titleId: Int,
    val value: String,
) : UiItem {

    /**
     * Rows that share a titleId count as the same item, whatever their value.
     */
    override val itemId: String
        get() = titleId.toString()

    override fun areContentEqualsWith(other: UiItem): Boolean {
        return when (other) {
            is DtcDetailUiItem -> other == this
            else -> super.areContentEqualsWith(other)
        }
    }
}
