/*
 * Loads a list of metrics into an ECU's metric set by protocol, putting each metric into its
 * simple or combined group.
 */
package ru.cyleno.vagcockpit.utils.ecu

import ru.cyleno.vagcockpit.models.ecu.Ecu
import ru.cyleno.vagcockpit.models.ecu.TP20Ecu
import ru.cyleno.vagcockpit.models.ecu.UdsEcu
import ru.cyleno.vagcockpit.models.metrics.Metric
import ru.cyleno.vagcockpit.models.metrics.tp20.CombinedTP20Metric
import ru.cyleno.vagcockpit.models.metrics.tp20.SimpleTP20Metric
import ru.cyleno.vagcockpit.models.metrics.uds.CombinedUdsMetric
import ru.cyleno.vagcockpit.models.metrics.uds.SimpleUdsMetric

import timber.log.Timber

object EcuHelper {

    private const val TAG = "EcuHelper"

    /**
     * An ECU that is neither UdsEcu nor TP20Ecu is left untouched, and nothing is logged.
     */
    fun updateMetrics(ecu: Ecu, metrics: List<Metric>) {
        if (ecu is UdsEcu) {
            updateUdsMetrics(ecu, metrics)
        } else if (ecu is TP20Ecu) {
            updateTp20Metrics(ecu, metrics)
        }
    }

    private fun updateUdsMetrics(ecu: UdsEcu, metrics: List<Metric>) {
        // clearMetrics runs before any add, so the passed list replaces earlier contents; an empty
        // list just resets the set.
        ecu.metricSet.clearMetrics()
        for (metric in metrics) {
            // A metric of the other protocol's type is skipped with a warning instead of throwing,
            // so one stray entry does not stop the rest from loading.
            when (metric) {
                is SimpleUdsMetric -> ecu.metricSet.simple.add(metric)
                is CombinedUdsMetric -> ecu.metricSet.combined.add(metric)
                else -> Timber.tag(TAG).w("Wrong metric for uds protocol $metric")
            }
        }
    }

    private fun updateTp20Metrics(ecu: TP20Ecu, metrics: List<Metric>) {
        ecu.metricSet.clearMetrics()
        for (metric in metrics) {
            when (metric) {
                is SimpleTP20Metric -> ecu.metricSet.simple.add(metric)
                is CombinedTP20Metric -> ecu.metricSet.combined.add(metric)
                else -> Timber.tag(TAG).w("Wrong metric for TP2.0 protocol $metric")
            }
        }
    }
}
