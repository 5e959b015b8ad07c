/*
 * Holds the simple and combined UDS metrics parsed from one UdsMetricsResponse, in mutable lists
 * that clearMetrics empties.
 */
package ru.cyleno.vagcockpit.models.metrics.uds

import ru.cyleno.vagcockpit.data.models.ecu.UdsMetricsResponse
import ru.cyleno.vagcockpit.data.models.ecu.toMetric

class UdsMetric(
    val simple: MutableList<SimpleUdsMetric> = mutableListOf(),
    val combined: MutableList<CombinedUdsMetric> = mutableListOf()
) {

    fun clearMetrics() {
        simple.clear()
        combined.clear()
    }

    companion object {

        fun fromMetricsResponse(
            response: UdsMetricsResponse?
        ): UdsMetric? {
            if (response == null) return null

            // A null list counts as empty, and entries whose toMetric result is not a
            // SimpleUdsMetric are dropped.
            val simple = (response.simpleMetrics ?: emptyList()).mapNotNull {
                it.toMetric() as? SimpleUdsMetric
            }
            val combined = (response.combinedMetrics ?: emptyList()).mapNotNull {
                // Combined metrics with a null or empty pid list are skipped before conversion.
                if (it.pidList.isNullOrEmpty()) {
                    return@mapNotNull null
                }
                it.toMetric() as? CombinedUdsMetric
            }

            return UdsMetric(
                simple.toMutableList(),
                combined.toMutableList()
            )
        }
    }
}
