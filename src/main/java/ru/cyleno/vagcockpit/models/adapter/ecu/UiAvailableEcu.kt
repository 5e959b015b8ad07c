/*
 * Describes one available ECU as a list row. Its identity is its numeric id, and its content is
 * every field, including protocol and the optional platform.
 */
package ru.cyleno.vagcockpit.models.adapter.ecu

import ru.cyleno.obd.core.EcuProtocol
import ru.cyleno.vagcockpit.models.adapter.UiItem

data class UiAvailableEcu(
    val id: Int,
    val type: String,
    val name: String,
    val description: String,
    val protocol: EcuProtocol,
    val platform: String?
): UiItem {

    override fun areTheSameWith(other: UiItem): Boolean = if (other is UiAvailableEcu) {
        // Entries with equal ids match even if their name or protocol differ.
        id == other.id
    } else super.areTheSameWith(other)

    override fun areContentEqualsWith(other: UiItem): Boolean = if (other is UiAvailableEcu) {
        other == this
    } else super.areContentEqualsWith(other)
}
