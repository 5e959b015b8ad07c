/*
 * Describes one log file row, with size and modification date already formatted as strings.
 */
package ru.cyleno.vagcockpit.models.adapter.log

import ru.cyleno.vagcockpit.models.adapter.UiItem

data class UiLogFileItem(
    val fileName: String,
    val path: String,
    val fileSize: String,
    val lastModifyDate: String
) : UiItem {

    /**
     * Any two log file items count as the same item, so every difference between them is left to
     * areContentEqualsWith.
     */
    override fun areTheSameWith(other: UiItem): Boolean {
        return other is UiLogFileItem
    }

    override fun areContentEqualsWith(other: UiItem): Boolean {
        return when (other) {
            is UiLogFileItem -> other == this
            else -> super.areContentEqualsWith(other)
        }
    }
}
