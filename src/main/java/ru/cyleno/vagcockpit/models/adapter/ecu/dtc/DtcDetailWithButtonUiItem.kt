/*
 * Holds a titled value plus a button title for a trouble-code detail row; its identity comes from
 * titleId alone.
 */
package ru.cyleno.vagcockpit.models.adapter.ecu.dtc

import ru.cyleno.vagcockpit.models.adapter.UiItem

data class DtcDetailWithButtonUiItem(
    val titleId: Int,
    val value: String,
    val buttonTitleId: Int
) : UiItem {

    override val itemId: String
        get() = titleId.toString()

    /**
     * Data-class equality compares all three fields, so a changed button title also counts as
     * changed content.
     */
    override fun areContentEqualsWith(other: UiItem): Boolean {
        return when (other) {
            is DtcDetailWithButtonUiItem -> other == this
            else -> super.areContentEqualsWith(other)
        }
    }
}
