/*
 * Builds a TP 2.0 ECU model from an EcuResponse, keeping the send and receive ids, the TP20Metric
 * set and descriptive text, and passing the ECU type and id to the Ecu base class. Instances are
 * meant to be created through fromResponse, which leaves protocol at its TP2_0 default.
 */
package ru.cyleno.vagcockpit.models.ecu

import ru.cyleno.obd.core.EcuProtocol
import ru.cyleno.vagcockpit.data.models.ecu.EcuResponse
import ru.cyleno.vagcockpit.models.metrics.tp20.TP20Metric
import ru.cyleno.vagcockpit.utils.toHex

/**
 * Electronic Control Unit.
 */
data class TP20Ecu(
    val sendId: Int,
    val receiveId: Int,
    val metricSet: TP20Metric,
    val protocol: EcuProtocol = EcuProtocol.TP2_0,
    val description: String,
    val name: String,
    private val platform: String,
    private val ecuType: EcuType,
    private val id_: Int,
) : Ecu(
    ecuType,
    id_,
) {
    companion object {
        /**
         * Returns null if sendId, receiveId, the metric set, platform, description, name or id is
         * missing. The type field is never rejected here, because it always goes through
         * EcuType.fromValue.
         */
        fun fromResponse(response: EcuResponse): TP20Ecu? {
            // Each `?: return null` exits fromResponse before the constructor runs. Arguments are
            // checked in the order written, so a missing sendId returns null before the metrics
            // are parsed.
            return TP20Ecu(
                sendId = response.sendId?.toHex(true) ?: return null,
                receiveId = response.receiveId?.toHex(true) ?: return null,
                metricSet = TP20Metric.fromResponse(response.tp20Metrics) ?: return null,
                ecuType = EcuType.fromValue(response.type),
                platform = response.platform ?: return null,
                description = response.description ?: return null,
                name = response.name ?: return null,
                id_ = response.id ?: return null,
            )
        }
    }
}
