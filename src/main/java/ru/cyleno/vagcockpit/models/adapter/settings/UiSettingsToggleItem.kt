/*
 * Settings switch rows that fix their title and subtitle resources and take the checked state from
 * the caller. Rows match by class name and differ in content when any of the three values changes.
 */
package ru.cyleno.vagcockpit.models.adapter.settings

import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.models.adapter.UiItem

sealed class UiSettingsToggleItem : UiItem {

  abstract val titleId: Int
  abstract val subtitleId: Int
  abstract val checked: Boolean

  class AutoConnection(override val checked: Boolean) : UiSettingsToggleItem() {
    override val titleId = R.string.settings_auto_connection_enabled_title
    override val subtitleId = R.string.settings_auto_connection_enabled_description
  }

  override fun areContentEqualsWith(other: UiItem): Boolean {
    if (other is UiSettingsToggleItem) {
      return other.titleId == this.titleId
          && other.subtitleId == this.subtitleId
          && other.checked == this.checked
    }
    return super.areContentEqualsWith(other)
  }

  override fun areTheSameWith(other: UiItem): Boolean {
    // Matching by simple class name means a flipped AutoConnection stays the same row, and
    // areContentEqualsWith then sees only the changed checked value.
    return other::class.java.simpleName == this::class.java.simpleName
  }
}
