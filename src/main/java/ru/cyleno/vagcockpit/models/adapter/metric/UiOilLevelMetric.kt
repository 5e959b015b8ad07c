/*
 * An oil-level metric item for a movable list, whose identity rests on metricId, which defaults to
 * one fixed id. Its content comparison uses data-class equality across all fields, including
 * stroke and background state, and its change payload is just the value text.
 */
package ru.cyleno.vagcockpit.models.adapter.metric

import ru.cyleno.vagcockpit.models.adapter.UiItem
import ru.cyleno.vagcockpit.models.adapter.UiMovableItem
import ru.cyleno.vagcockpit.views.MetricBackgroundView

data class UiOilLevelMetric(
    val name: String,
    val value: String?,
    val unit: String,
    val oilLevelMin: Int,
    val oilLevelCurrent: Int,
    val showStroke: Boolean = false,
    val metricState: MetricBackgroundView.BgState = MetricBackgroundView.BgState.DEFAULT,
    private val metricId: String = OIL_LEVEL_ID
) : UiMovableItem {

    override fun areTheSameWith(other: UiItem): Boolean {
        if (other is UiOilLevelMetric) return other.metricId == metricId
        return super.areTheSameWith(other)
    }

    override fun areContentEqualsWith(other: UiItem): Boolean {
        if (other is UiOilLevelMetric) return other == this
        return super.areContentEqualsWith(other)
    }

    override fun getChangePayload(other: UiItem): Any? {
        // The payload is this item's value, which may be null, and none of the other item's fields
        // are read.
        if (other is UiOilLevelMetric) return value
        return super.getChangePayload(other)
    }

    /**
     * Because of this default id, any two oil-level items built without an explicit id count as
     * the same item.
     */
    private companion object {
        const val OIL_LEVEL_ID = "oil_level"
    }
}
