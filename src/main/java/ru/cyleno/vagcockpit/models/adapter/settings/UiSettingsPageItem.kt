/*
 * Describes the settings screen entries as a closed set of row types. Each type fixes its own
 * title and subtitle string resources, while some take an icon or enabled state from the caller,
 * and variants with no changing state are singletons. Rows are matched by concrete class name and
 * then compared field by field. So a row whose icon or enabled flag changes stays the same item
 * but reports new content.
 */
package ru.cyleno.vagcockpit.models.adapter.settings

import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.models.adapter.UiItem

sealed class UiSettingsPageItem : UiItem {

  abstract val titleId: Int
  abstract val subtitleId: Int
  /**
   * Null means no icon, and variants that don't override it keep null.
   */
  open val iconId: Int? = null
  /**
   * Stays true unless a variant takes the flag from its constructor.
   */
  open val enabled = true

  class SelectStyle(override val iconId: Int) : UiSettingsPageItem() {
    override val titleId = R.string.settings_select_style_title
    override val subtitleId = R.string.settings_select_style_subtitle
  }

  class SelectPlatform(override val enabled: Boolean) : UiSettingsPageItem() {
    override val titleId = R.string.settings_select_platform_title
    override val subtitleId = R.string.settings_select_platform_subtitle
  }

  class SelectEngineTypeItem(override val enabled: Boolean) : UiSettingsPageItem() {
    override val titleId = R.string.select_engine_type_title
    override val subtitleId = R.string.settings_select_engine_type_subtitle
  }

  class SelectConnection(override val iconId: Int?, override val enabled: Boolean) :
    UiSettingsPageItem() {
    override val titleId = R.string.settings_select_connection_title
    override val subtitleId = R.string.settings_select_connection_subtitle
  }

  class EcuProtocols(override val enabled: Boolean) : UiSettingsPageItem() {
    override val titleId = R.string.settings_ecu_protocols_title
    override val subtitleId = R.string.settings_ecu_protocols_description
  }

  object LogFiles : UiSettingsPageItem() {
    override val titleId = R.string.settings_log_files_title
    override val subtitleId = R.string.settings_log_files_description
  }

  object Interface : UiSettingsPageItem() {
    override val titleId = R.string.settings_interface_title
    override val subtitleId = R.string.settings_interface_description
    /**
     * Interface is the only variant with a fixed icon; SelectStyle and SelectConnection receive
     * theirs.
     */
    override val iconId = R.drawable.ic_smartphone
  }

  object Metrics : UiSettingsPageItem() {
    override val titleId = R.string.settings_metrics_title
    override val subtitleId = R.string.settings_metrics_description
  }

  class Interrogation(override val enabled: Boolean) : UiSettingsPageItem() {
    override val titleId = R.string.interrogation_title
    override val subtitleId = R.string.interrogation_short_description
  }

  object ClearAllData : UiSettingsPageItem() {
    override val titleId = R.string.settings_clear_all_data_title
    override val subtitleId = R.string.settings_clear_all_data_description
  }

  override fun areTheSameWith(other: UiItem): Boolean {
    // Compares the runtime classes' simple names, so SelectConnection(icon, true) and
    // SelectConnection(icon, false) count as one row, and each object matches only itself.
    return other::class.java.simpleName == this::class.java.simpleName
  }

  override fun areContentEqualsWith(other: UiItem): Boolean {
    if (other is UiSettingsPageItem) {
      // Compares title, subtitle, icon and enabled state.
      return other.titleId == this.titleId
          && other.subtitleId == this.subtitleId
          && other.iconId == this.iconId
          && other.enabled == this.enabled
    }
    // Rows of other UiItem kinds fall through to the inherited default.
    return super.areContentEqualsWith(other)
  }
}
