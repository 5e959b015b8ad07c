/*
 * Builds a UDS ECU model from an EcuResponse, keeping the hex-parsed send and receive ids, the
 * UdsMetric set and the platform, and passing the ECU type and id to the Ecu base class. Unlike
 * the TP 2.0 model, metricSet is a var, so it can be replaced after the object is built.
 */
package ru.cyleno.vagcockpit.models.ecu

import ru.cyleno.obd.core.EcuProtocol
import ru.cyleno.vagcockpit.data.models.ecu.EcuResponse
import ru.cyleno.vagcockpit.models.metrics.uds.UdsMetric
import ru.cyleno.vagcockpit.utils.toHex

/**
 * Electronic Control Unit.
 */
data class UdsEcu(
    val sendId: Int,
    val receiveId: Int,
    val name: String,
    val description: String,
    val protocol: EcuProtocol = EcuProtocol.UDS,
    var metricSet: UdsMetric,
    val platform: String,
    private val ecuType: EcuType,
    val id_: Int,
) : Ecu(
    ecuType,
    id_,
) {
    companion object {
        /**
         * Returns null only when id, sendId, receiveId, the UDS metric set or platform is missing.
         * A null name or description becomes an empty string instead of rejecting the ECU.
         */
        fun fromResponse(response: EcuResponse): UdsEcu? {
            // Fields are evaluated in the order written, so a missing id returns null before any
            // hex conversion or metric parsing happens.
            return UdsEcu(
                id_ = response.id ?: return null,
                sendId = response.sendId?.toHex(true) ?: return null,
                receiveId = response.receiveId?.toHex(true) ?: return null,
                name = response.name ?: "",
                description = response.description ?: "",
                metricSet = UdsMetric.fromMetricsResponse(response.udsMetrics) ?: return null,
                ecuType = EcuType.fromValue(response.type),
                platform = response.platform ?: return null,
            )
        }
    }
}
