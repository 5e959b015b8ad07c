/*
 * Describes one control unit's row of trouble codes, keyed by ecuId, with its optional protocol,
 * row type and code list.
 */
package ru.cyleno.vagcockpit.models.adapter.ecu.dtc

import ru.cyleno.obd.core.EcuProtocol
import ru.cyleno.obd.core.command.uds.dtc.DTC
import ru.cyleno.vagcockpit.models.adapter.UiItem
import ru.cyleno.vagcockpit.models.ecu.EcuDtcItemType

data class EcuDtcUiItem(
    val ecuId: String,
    val ecuName: String,
    val ecuProtocol: EcuProtocol?,
    val type: EcuDtcItemType,
    val dtc: List<DTC> = listOf()
) : UiItem {

    override val itemId: String
        get() = ecuId

    /**
     * Data-class equality includes the code list, so a different set of codes marks the row as
     * changed.
     */
    override fun areContentEqualsWith(other: UiItem): Boolean {
        return when (other) {
            is EcuDtcUiItem -> other == this
            else -> super.areContentEqualsWith(other)
        }
    }
}
