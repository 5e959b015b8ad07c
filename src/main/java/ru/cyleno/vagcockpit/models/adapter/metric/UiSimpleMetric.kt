/*
 * A general metric item for a movable list, identified by metricId and compared for content with
 * data-class equality over all thirteen fields. Its change payload is only the value string.
 */
package ru.cyleno.vagcockpit.models.adapter.metric

import ru.cyleno.vagcockpit.models.adapter.UiItem
import ru.cyleno.vagcockpit.models.adapter.UiMovableItem
import ru.cyleno.vagcockpit.views.MetricBackgroundView

data class UiSimpleMetric(
    val name: String,
    val shortName: String?,
    val value: String?,
    val unit: String,
    val iconUrl: String?,
    val showMaxValue: Boolean,
    val showMinValue: Boolean,
    val maxValue: String?,
    val minValue: String?,
    val metricId: String,
    val responseId: String?,
    val showStroke: Boolean = false,
    val metricState: MetricBackgroundView.BgState = MetricBackgroundView.BgState.DEFAULT
) : UiMovableItem {

    override fun areTheSameWith(other: UiItem): Boolean {
        // Two items with the same metricId match even if their name, value or limits differ.
        if (other is UiSimpleMetric) return other.metricId == metricId
        return super.areTheSameWith(other)
    }

    override fun areContentEqualsWith(other: UiItem): Boolean {
        // Any field difference marks the content changed; for example, items differing only in
        // minValue or showStroke return false.
        if (other is UiSimpleMetric) return other == this
        return super.areContentEqualsWith(other)
    }

    override fun getChangePayload(other: UiItem): Any? {
        // The payload is this item's possibly null value, whatever else differs between the two
        // items.
        if (other is UiSimpleMetric) return value
        return super.getChangePayload(other)
    }
}
