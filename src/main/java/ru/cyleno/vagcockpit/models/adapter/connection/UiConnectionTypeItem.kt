/*
 * Turns a ConnectionType into a selectable row with title, subtitle and icon resources, and marks
 * whether it is the chosen type.
 */
package ru.cyleno.vagcockpit.models.adapter.connection

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.cyleno.obd.core.ConnectionType
import ru.cyleno.vagcockpit.models.adapter.UiItem
import ru.cyleno.vagcockpit.utils.getIconId
import ru.cyleno.vagcockpit.utils.getSubtitleId
import ru.cyleno.vagcockpit.utils.getTitleId

data class UiConnectionTypeItem(
    @StringRes val titleId: Int,
    @StringRes val subtitleId: Int?,
    @DrawableRes val iconId: Int?,
    val type: ConnectionType,
    val selected: Boolean
): UiItem {
    companion object {
        /**
         * Returns null when getTitleId gives null, so such types yield no row. Selected is true
         * only when type equals selectedType, and a null selectedType selects nothing.
         */
        fun fromConnectionType(type: ConnectionType, selectedType: ConnectionType?): UiItem? = type.getTitleId()?.let { ti -> UiConnectionTypeItem(ti, type.getSubtitleId(), type.getIconId(), type, type == selectedType) }
    }

    /**
     * All connection-type rows count as the same item.
     */
    override fun areTheSameWith(other: UiItem) = other is UiConnectionTypeItem
    override fun areContentEqualsWith(other: UiItem): Boolean = if (other is UiConnectionTypeItem) {
        other == this
    } else super.areContentEqualsWith(other)
}
