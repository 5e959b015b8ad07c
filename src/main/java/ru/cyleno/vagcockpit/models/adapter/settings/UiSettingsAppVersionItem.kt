/*
 * Settings row with an integer title id and a literal subtitle text.
 */
package ru.cyleno.vagcockpit.models.adapter.settings

import ru.cyleno.vagcockpit.models.adapter.UiItem

class UiSettingsAppVersionItem(
  val titleId: Int,
  val subtitle: String
) : UiItem
