/*
 * Wraps a MetricResponse with a mutable selection flag for a grid list. As a plain class, it has
 * no structural equality of its own.
 */
package ru.cyleno.vagcockpit.models.adapter.ecu

import ru.cyleno.vagcockpit.data.models.ecu.MetricResponse
import ru.cyleno.vagcockpit.models.adapter.UiItem

class UiMetric(
    var selected: Boolean,
    val metric: MetricResponse
): UiItem {
    override fun areTheSameWith(other: UiItem): Boolean = if (other is UiMetric) {
        // Identity is the metric's runtime class, so metrics of the same subclass match.
        metric::class.java == other.metric::class.java
    } else super.areTheSameWith(other)

    override fun areContentEqualsWith(other: UiItem): Boolean = if (other is UiMetric) {
        // Only selection and name are compared.
        selected == other.selected && metric.name == other.metric.name
    } else super.areContentEqualsWith(other)

    /**
     * Takes half the span when there are two or more columns. For example, 4 gives 2 and 3 gives 1
     * by integer division, while 1 gives 1.
     */
    override fun getSpanSize(spanCount: Int) = if (spanCount > 1) spanCount / 2 else spanCount
}
