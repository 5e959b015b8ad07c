/*
 * Lists the menu entries, each pairing a string resource for its label with a drawable resource
 * for its icon, and exposes them as UiItem values for list adapters.
 */
package ru.cyleno.vagcockpit.presentation.menu

import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.models.adapter.UiItem

enum class MenuItem(val textId: Int, val iconId: Int) : UiItem {
  SETTINGS(R.string.cockpit_options_settings, R.drawable.ic_settings_36dp),
  ADD_PAGE(R.string.cockpit_options_add_page, R.drawable.ic_plus_36dp),
  EDIT_PAGE(R.string.cockpit_options_edit_page, R.drawable.ic_edit_36dp),
  DELETE_PAGE(R.string.cockpit_options_delete_page, R.drawable.ic_delete_black_36dp),
  REORDER(R.string.cockpit_options_order_pages, R.drawable.ic_reorder_black_36dp),
  CHART(R.string.cockpit_options_charts, R.drawable.ic_line_chart_24dp),
  VK_GROUP(R.string.cockpit_options_vk, R.drawable.ic_vk_24dp),
  READ_DTC(R.string.reading_dtc, R.drawable.ic_engine),
  STEERING_WHEEL(R.string.steering_wheel, R.drawable.ic_steering_wheel_36dp),
  DISCONNECT(R.string.disconnect, R.drawable.ic_disconnect_24dp),
  DEBUG_COMMANDS(R.string.debug_commands, R.drawable.icon_turbo);

  /**
   * Each enum constant exists once per process, so setting this on one entry changes it everywhere
   * that entry is shown; every entry starts enabled.
   */
  var enabled: Boolean = true

}
