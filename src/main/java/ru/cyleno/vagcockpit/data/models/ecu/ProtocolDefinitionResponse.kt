/*
 * Gson model that names a definition and gives optional TP2.0 and UDS address pairs under the JSON
 * keys "TP2.0" and "UDS". Each getter builds an ECU skeleton for one protocol. The caller passes
 * the EcuType because the reply itself does not carry one.
 */
package ru.cyleno.vagcockpit.data.models.ecu

import com.google.gson.annotations.SerializedName

import ru.cyleno.vagcockpit.models.ecu.EcuType
import ru.cyleno.vagcockpit.models.ecu.TP20Ecu
import ru.cyleno.vagcockpit.models.ecu.UdsEcu
import ru.cyleno.vagcockpit.models.metrics.tp20.TP20Metric
import ru.cyleno.vagcockpit.models.metrics.uds.UdsMetric
import ru.cyleno.vagcockpit.utils.toHex

class ProtocolDefinitionResponse(
    @SerializedName("name")
    val name: String?,
    @SerializedName("TP2.0")
    val tp20: EcuAddressResponse?,
    @SerializedName("UDS")
    val uds: EcuAddressResponse?,
) {
    /**
     * Returns null when the TP2.0 block is absent, when either id is null, or when toHex(true)
     * gives null. Otherwise it returns an ECU with id_ -1, blank text fields and a metric set of
     * two new empty mutable lists, which are created fresh on each call.
     */
    fun getTP20Ecu(type: EcuType): TP20Ecu? {
        return tp20?.let {
            it.sendId?.toHex(true)?.let { send ->
                it.receiveId?.toHex(true)?.let { receive ->
                    TP20Ecu(
                        id_ = -1,
                        sendId = send,
                        receiveId = receive,
                        metricSet = TP20Metric(
                            mutableListOf(),
                            mutableListOf(),
                        ),
                        name = "",
                        description = "",
                        platform = "",
                        ecuType = type,
                    )
                }
            }
        }
    }

    /**
     * Applies the same null rules as getTP20Ecu, but to the UDS block. The two blocks are read
     * independently, so one definition can yield one ECU, both or neither.
     */
    fun getUdsEcu(type: EcuType): UdsEcu? {
        return uds?.let {
            it.sendId?.toHex(true)?.let { send ->
                it.receiveId?.toHex(true)?.let { receive ->
                    UdsEcu(
                        id_ = -1,
                        sendId = send,
                        receiveId = receive,
                        metricSet = UdsMetric(),
                        ecuType = type,
                        name = "",
                        description = "",
                        platform = "",
                    )
                }
            }
        }
    }
}
