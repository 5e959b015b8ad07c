/*
 * Gson model that groups a UDS ECU's simple and combined metric lists, and either list may be
 * null.
 */
package ru.cyleno.vagcockpit.data.models.ecu

import com.google.gson.annotations.SerializedName

/**
 * Its presence alone makes EcuResponse.protocol report UDS, even when both lists are null or
 * empty.
 */
class UdsMetricsResponse(
    @SerializedName("simple")
    val simpleMetrics: List<SimpleUdsMetricResponse>?,
    @SerializedName("combined")
    val combinedMetrics: List<CombinedUdsMetricResponse>?,
)
