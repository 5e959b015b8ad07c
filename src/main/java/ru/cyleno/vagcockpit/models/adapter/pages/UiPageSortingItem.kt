/*
 * Holds one cockpit page with its metrics text and an editable target position, and defines how
 * such rows are matched and compared.
 */
package ru.cyleno.vagcockpit.models.adapter.pages

import ru.cyleno.vagcockpit.models.adapter.UiItem
import ru.cyleno.vagcockpit.models.cockpit.CockpitPage

data class UiPageSortingItem(
  val page: CockpitPage,
  val pageMetrics: String,
  var newPosition: Int
) : UiItem {

  /**
   * Any sorting item matches any other, whatever its page.
   */
  override fun areTheSameWith(other: UiItem) = other is UiPageSortingItem

  override fun areContentEqualsWith(other: UiItem): Boolean {
    if (other is UiPageSortingItem) {
      // Uses data-class equality, so page, pageMetrics and newPosition must all be equal.
      return other == this
    }
    return super.areContentEqualsWith(other)
  }

  override fun toString(): String {
    return "Name=${page.ecuName}, Source position=${page.position}, New position=$newPosition"
  }
}
