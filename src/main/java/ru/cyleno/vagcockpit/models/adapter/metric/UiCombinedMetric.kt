/*
 * A read-only metric row whose identity is its private metricId, so a row keeps its identity when
 * its value changes while data-class equality over all four fields detects content changes.
 */
package ru.cyleno.vagcockpit.models.adapter.metric

import ru.cyleno.vagcockpit.models.adapter.UiItem

data class UiCombinedMetric(
    val name: String,
    val value: String,
    val unit: String,
    private val metricId: String
) : UiItem {
    override fun areTheSameWith(other: UiItem): Boolean {
        if (other is UiCombinedMetric) return other.metricId == metricId
        return super.areTheSameWith(other)
    }

    override fun areContentEqualsWith(other: UiItem): Boolean {
        if (other is UiCombinedMetric) return other == this
        return super.areContentEqualsWith(other)
    }
}
