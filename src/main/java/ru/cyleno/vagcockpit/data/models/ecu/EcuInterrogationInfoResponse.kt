/*
 * Holds one ECU entry from an interrogation reply, read by Gson from the type, send_id and
 * receive_id keys, and turns it into a UdsEcu that carries only the parsed addresses and the ECU
 * type.
 */
package ru.cyleno.vagcockpit.data.models.ecu

import com.google.gson.annotations.SerializedName

import ru.cyleno.vagcockpit.models.ecu.EcuType
import ru.cyleno.vagcockpit.models.ecu.UdsEcu
import ru.cyleno.vagcockpit.models.metrics.uds.UdsMetric
import ru.cyleno.vagcockpit.utils.toHex

class EcuInterrogationInfoResponse(
    @SerializedName("type")
    val type: String?,
    @SerializedName("send_id")
    val sendId: String?,
    @SerializedName("receive_id")
    val receiveId: String?,
) {
    fun getUdsEcu(): UdsEcu? {
        // Returns null when either id is null or its toHex(true) result is null. The id_ is -1 and
        // the name, description and platform are empty because the entry carries only addresses
        // and a type.
        return sendId?.toHex(true)?.let { send ->
            receiveId?.toHex(true)?.let { receive ->
                UdsEcu(
                    sendId = send,
                    receiveId = receive,
                    name = "",
                    description = "",
                    metricSet = UdsMetric(),
                    platform = "",
                    ecuType = EcuType.fromValue(type),
                    id_ = -1,
                )
            }
        }
    }
}
