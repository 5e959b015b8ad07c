/*
 * Identifies a metric by ECU and page; summaryMetricId joins them with underscores, e.g. ecuId 3,
 * metricId "rpm" and pageIndex 0 give "3_rpm_0".
 */
package ru.cyleno.vagcockpit.models.ui.metric.customization

class MetricCustomizationViewModelInfo(
    val metricId: String,
    val ecuId: Int,
    val pageIndex: Int
) {
    val summaryMetricId
        get() = "${ecuId}_${metricId}_$pageIndex"
}
