/*
 * Gson model of one ECU description, with its addresses, descriptive text, engine type and an
 * optional metric block per protocol. The protocol property derives the bus protocol from
 * whichever metric block is present.
 */
package ru.cyleno.vagcockpit.data.models.ecu

import com.google.gson.annotations.SerializedName

import ru.cyleno.obd.core.EcuProtocol

class EcuResponse(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("send_id")
    val sendId: String?,
    @SerializedName("receive_id")
    val receiveId: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("platform")
    val platform: String?,
    @SerializedName("uds_metrics")
    val udsMetrics: UdsMetricsResponse?,
    @SerializedName("tp20_metrics")
    val tp20Metrics: TP20MetricsResponse?,
    @SerializedName("engine_type")
    val engineType: String?,
) {
    /**
     * UDS takes precedence, so a reply with both uds_metrics and tp20_metrics yields UDS. The
     * result is null when neither block is present, and it is recomputed on every access.
     */
    val protocol: EcuProtocol?
        get() = if (udsMetrics != null) {
            EcuProtocol.UDS
        } else if (tp20Metrics != null) {
            EcuProtocol.TP2_0
        } else {
            null
        }
}
