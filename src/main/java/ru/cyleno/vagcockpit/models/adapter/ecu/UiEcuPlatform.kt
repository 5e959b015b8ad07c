/*
 * Represents a platform choice row. All platform rows count as one item, and content compares
 * platform, title and selection together.
 */
package ru.cyleno.vagcockpit.models.adapter.ecu

import ru.cyleno.vagcockpit.models.adapter.UiItem

data class UiEcuPlatform(
    val platform: String,
    val platformTitle: String,
    val selected: Boolean
): UiItem {

    override fun areTheSameWith(other: UiItem) = other is UiEcuPlatform
    override fun areContentEqualsWith(other: UiItem): Boolean = if (other is UiEcuPlatform) {
        other == this
    } else super.areContentEqualsWith(other)
}
