/*
 * Holds five keep-alive flags as one list row. Identity follows UiItem's itemId, and content
 * equality compares all five flags as a data class.
 */
package ru.cyleno.vagcockpit.models.adapter.connection

import ru.cyleno.vagcockpit.models.adapter.UiItem

data class UiConnectionSettingsKeepAliveItem(
    val dashboard: Boolean,
    val engine: Boolean,
    val transmission: Boolean,
    val fwd: Boolean,
    val other: Boolean
): UiItem {

    override fun areTheSameWith(other: UiItem): Boolean = other.itemId == itemId
    /**
     * For an item of another type, this falls back to UiItem's default comparison.
     */
    override fun areContentEqualsWith(other: UiItem): Boolean = if (other is UiConnectionSettingsKeepAliveItem) {
        this == other
    } else super.areContentEqualsWith(other)
}
