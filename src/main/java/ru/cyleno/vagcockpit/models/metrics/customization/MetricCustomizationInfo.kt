/*
 * Holds a metric's display options: whether a stroke is drawn, plus optional warning and critical
 * thresholds, each with a comparison kind and an enabled flag.
 */
package ru.cyleno.vagcockpit.models.metrics.customization

class MetricCustomizationInfo(
    val showStroke: Boolean,
    val warningThreshold: Float?,
    val warningThresholdEnabled: Boolean,
    val warningValueType: MetricCriticalValueType,
    val criticalThresholdEnabled: Boolean,
    val criticalThreshold: Float?,
    val criticalValueType: MetricCriticalValueType
) {

    /**
     * Only the three flags are checked. A criticalThreshold of 90f with criticalThresholdEnabled
     * false still counts as empty.
     */
    val isEmpty: Boolean
        get() = !showStroke
                && !warningThresholdEnabled
                && !criticalThresholdEnabled
}
