/*
 * A list row holding a string resource id, literal text, or both; equality of content compares
 * both values.
 */
package ru.cyleno.vagcockpit.models.adapter

import androidx.annotation.StringRes

class TextUiItem(
    @StringRes val textId: Int? = null,
    val text: String? = null
) : UiItem {

    /**
     * Literal text takes priority over textId, and items with neither share one id.
     */
    override val itemId: String get() =
        text?.hashCode()?.toString() ?: textId?.hashCode()?.toString() ?: "ID_NOT_SET"

    override fun areContentEqualsWith(other: UiItem): Boolean =
        if (other is TextUiItem) {
            textId == other.textId && text == other.text
        } else super.areContentEqualsWith(other)
}
