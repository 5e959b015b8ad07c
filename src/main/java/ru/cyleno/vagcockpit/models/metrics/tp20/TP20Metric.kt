/*
 * Holds the simple and combined TP20 metrics parsed from one response, in mutable lists that
 * clearMetrics empties in place.
 */
package ru.cyleno.vagcockpit.models.metrics.tp20

import ru.cyleno.vagcockpit.data.models.ecu.TP20MetricsResponse
import ru.cyleno.vagcockpit.data.models.ecu.toMetric

class TP20Metric(
    val simple: MutableList<SimpleTP20Metric>,
    val combined: MutableList<CombinedTP20Metric>
) {

    fun clearMetrics() {
        simple.clear()
        combined.clear()
    }

    companion object {
        /**
         * A null response gives null, and a missing list gives an empty one. Any entry whose
         * toMetric result is not the expected class is dropped.
         */
        fun fromResponse(response: TP20MetricsResponse?): TP20Metric? {
            if (response == null) return null
            val simpleMetrics = response.simpleMetrics.orEmpty().mapNotNull {
                it.toMetric() as? SimpleTP20Metric
            }.toMutableList()

            val combinedMetrics = response.combinedMetrics.orEmpty().mapNotNull {
                it.toMetric() as? CombinedTP20Metric
            }.toMutableList()

            return TP20Metric(simple = simpleMetrics, combined = combinedMetrics)
        }
    }
}
