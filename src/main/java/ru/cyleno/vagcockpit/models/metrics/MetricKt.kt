/*
 * Extension helpers on Metric, compiled for Java callers into the class MetricKt. They map the two
 * simple metric kinds to UiSimpleMetric for display. They classify a metric by comparing its
 * response id with KnownMetricId values. They also apply the boost pressure correction, which runs
 * only when the caller's flags allow it.
 */
@file:JvmName("MetricKt")

package ru.cyleno.vagcockpit.models.metrics

import ru.cyleno.vagcockpit.data.models.ecu.MetricResponse
import ru.cyleno.vagcockpit.models.adapter.metric.UiSimpleMetric
import ru.cyleno.vagcockpit.models.metrics.tp20.SimpleTP20Metric
import ru.cyleno.vagcockpit.models.metrics.uds.SimpleUdsMetric
import ru.cyleno.vagcockpit.views.MetricBackgroundView

/**
 * Returns null for any metric that is not simple. If units are missing, unit becomes an empty
 * string. If response is null, iconUrl and responseId are null. metricId comes from pid for UDS
 * metrics and from id for TP20 metrics.
 */
fun Metric.toUiSimpleMetric(
    showMetricStroke: Boolean,
    metricState: MetricBackgroundView.BgState = MetricBackgroundView.BgState.DEFAULT
): UiSimpleMetric? {
    return when (this) {
        is SimpleUdsMetric -> {
            UiSimpleMetric(
                name = name,
                shortName = shortName,
                value = result,
                unit = units ?: "",
                iconUrl = response?.iconUrl,
                showMaxValue = saveMaxValue,
                showMinValue = saveMinValue,
                maxValue = maxResult,
                minValue = minResult,
                metricId = pid,
                responseId = response?.id,
                showStroke = showMetricStroke,
                metricState = metricState
            )
        }
        is SimpleTP20Metric -> {
            UiSimpleMetric(
                name = name,
                shortName = shortName,
                value = result,
                unit = units ?: "",
                iconUrl = response?.iconUrl,
                showMaxValue = saveMaxValue,
                showMinValue = saveMinValue,
                maxValue = maxResult,
                minValue = minResult,
                metricId = id,
                responseId = response?.id,
                showStroke = showMetricStroke,
                metricState = metricState
            )
        }
        else -> null
    }
}

/**
 * A metric with no response has a null id, and null matches neither known id, so the result is
 * false.
 */
fun Metric.isOilLevelMetric(): Boolean {
    val responseId = response?.id
    return responseId == KnownMetricId.OIL_LEVEL_FACT.id ||
            responseId == KnownMetricId.OIL_LEVEL_WARNING.id
}

fun Metric.isFactBoostMetric(): Boolean {
    return response?.id == KnownMetricId.FACT_BOOST.id
}

fun Metric.isPresetBoostMetric(): Boolean {
    return response?.id == KnownMetricId.PRESET_BOOST.id
}

/**
 * This is the response id. It is not the UiSimpleMetric.metricId that toUiSimpleMetric fills from
 * pid or id.
 */
val Metric.metricId: String?
    get() = response?.id

/**
 * Each flag turns on its correction separately. A response id can equal only one of the two boost
 * ids, so at most one branch runs. Other metrics come back unchanged.
 */
fun Metric.fixFactBoostPressureForWithoutAtmosphere(
    fixFactBoost: Boolean,
    fixPresetBoost: Boolean
): Metric {
    if (this is SimpleUdsMetric) {
        if (this.isFactBoostMetric() && fixFactBoost) {
            this.fixFactBoostPressureForWithoutAtmosphere()
        }
        if (this.isPresetBoostMetric() && fixPresetBoost) {
            this.fixPresetBoostPressureForWithoutAtmosphere()
        }
    } else if (this is SimpleTP20Metric) {
        if (this.isFactBoostMetric() && fixFactBoost) {
            this.fixFactBoostPressureForWithoutAtmosphere()
        }
        if (this.isPresetBoostMetric() && fixPresetBoost) {
            this.fixPresetBoostPressureForWithoutAtmosphere()
        }
    }
    return this
}
