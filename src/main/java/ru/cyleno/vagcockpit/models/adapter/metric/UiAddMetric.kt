/*
 * Singleton list entry with no data, matched to others by type alone.
 */
package ru.cyleno.vagcockpit.models.adapter.metric

import ru.cyleno.vagcockpit.models.adapter.UiItem

object UiAddMetric : UiItem {
    override fun areTheSameWith(other: UiItem): Boolean = other is UiAddMetric
    override fun areContentEqualsWith(other: UiItem): Boolean {
        // Being a single object without fields, any match also has identical content.
        if (other is UiAddMetric) return true
        return super.areContentEqualsWith(other)
    }
}
