/*
 * Gson model that groups a TP2.0 ECU's simple and combined metric lists.
 */
package ru.cyleno.vagcockpit.data.models.ecu

import com.google.gson.annotations.SerializedName

/**
 * The empty-list defaults apply only when the class is constructed from Kotlin, and Gson can still
 * leave missing keys null.
 */
class TP20MetricsResponse(
    @SerializedName("simple")
    val simpleMetrics: List<SimpleTP20MetricResponse>? = listOf(),
    @SerializedName("combined")
    val combinedMetrics: List<CombinedTP20MetricResponse>? = listOf(),
)
