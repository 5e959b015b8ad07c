package ru.cyleno.vagcockpit.data.models.ecu

import com.google.gson.annotations.SerializedName
import ru.cyleno.obd.core.EcuProtocol
import ru.cyleno.vagcockpit.models.ecu.EcuType
import ru.cyleno.vagcockpit.models.ecu.TP20Ecu
import ru.cyleno.vagcockpit.models.ecu.UdsEcu
import ru.cyleno.vagcockpit.models.metrics.tp20.TP20Metric
import ru.cyleno.vagcockpit.models.metrics.uds.UdsMetric
import ru.cyleno.vagcockpit.utils.toHex

class EcuInfoForReadDtc(
    @SerializedName("name")
    val name: String,
    @SerializedName("TP2.0")
    val tp20: EcuAddressResponse?,
    @SerializedName("UDS")
    val uds: EcuAddressResponse?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("skip")
    val skip: Boolean? = null
) {
    var protocol: EcuProtocol? = null
    /**
     * Missing blocks show up as the text null. For example, name ECU with neither TP2.0 nor UDS
     * gives ECU_null_null.
     */
    val id: String get() = "${name}_${tp20?.receiveId}_${uds?.sendId}"

    fun getTP20Ecu(): TP20Ecu? {
        // Returns null unless the TP2.0 block and both of its ids are present.
        val tp20 = this.tp20 ?: return null

        val sendId = tp20.sendId?.toHex(true) ?: return null
        val receiveId = tp20.receiveId?.toHex(true) ?: return null

        // Starts with empty metric lists. Description and platform are blank and the id is -1,
        // since this JSON carries none of them.
        return TP20Ecu(
            sendId,
            receiveId,
            TP20Metric(mutableListOf(), mutableListOf()),
            description = "",
            name = name,
            platform = "",
            ecuType = EcuType.fromValue(type),
            id_ = -1
        )
    }

    /**
     * Returns null unless the UDS block and both of its ids are present. Blank strings and
     * id -1 fill fields the JSON lacks.
     */
    fun getUdsEcu(): UdsEcu? {
        val uds = this.uds ?: return null

        val sendId = uds.sendId?.toHex(true) ?: return null
        val receiveId = uds.receiveId?.toHex(true) ?: return null

        return UdsEcu(
            sendId,
            receiveId,
            name,
            "",
            metricSet = UdsMetric(),
            platform = "",
            ecuType = EcuType.fromValue(type),
            id_ = -1
        )
    }
}
