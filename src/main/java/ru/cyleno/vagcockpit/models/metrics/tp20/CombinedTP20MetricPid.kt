/*
 * Parses one PID entry of a combined TP20 metric: the PID text, its metric index and the
 * second-bundle flag.
 */
package ru.cyleno.vagcockpit.models.metrics.tp20

import ru.cyleno.vagcockpit.data.models.ecu.CombinedTP20MetricResponse

class CombinedTP20MetricPid(
    val pid: String,
    val metricIndex: Int,
    val secondBundle: Boolean
) {
    companion object {
        /**
         * All three fields are required. If any is missing, the entry yields null, and the
         * caller's mapNotNull drops it.
         */
        fun fromResponse(pid: CombinedTP20MetricResponse.PID): CombinedTP20MetricPid? {
            val pidValue = pid.pid ?: return null
            val index = pid.index ?: return null
            val secondBundle = pid.secondBundle ?: return null

            return CombinedTP20MetricPid(
                pid = pidValue,
                metricIndex = index,
                secondBundle = secondBundle,
            )
        }
    }
}
