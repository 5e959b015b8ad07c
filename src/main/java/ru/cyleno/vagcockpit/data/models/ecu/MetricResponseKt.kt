/*
 * Converts a metric reply into its domain Metric by dispatching on the concrete reply class. Each
 * class goes to its own fromResponse factory.
 */
@file:JvmName("MetricResponseKt")

package ru.cyleno.vagcockpit.data.models.ecu

import ru.cyleno.vagcockpit.models.metrics.Metric
import ru.cyleno.vagcockpit.models.metrics.tp20.CombinedTP20Metric
import ru.cyleno.vagcockpit.models.metrics.tp20.SimpleTP20Metric
import ru.cyleno.vagcockpit.models.metrics.uds.CombinedUdsMetric
import ru.cyleno.vagcockpit.models.metrics.uds.SimpleUdsMetric

fun MetricResponse.toMetric(): Metric? {
    // Custom TP2.0 replies go through their own toSimpleTP20Metric conversion instead of a
    // factory. Any other implementation yields null, so a new reply type needs its own branch
    // here.
    return when (this) {
        is SimpleUdsMetricResponse -> SimpleUdsMetric.fromResponse(this)
        is SimpleTP20MetricResponse -> SimpleTP20Metric.fromResponse(this)
        is CombinedUdsMetricResponse -> CombinedUdsMetric.fromResponse(this)
        is CombinedTP20MetricResponse -> CombinedTP20Metric.fromResponse(this)
        is CustomTP20MetricResponse -> toSimpleTP20Metric()
        else -> null
    }
}
