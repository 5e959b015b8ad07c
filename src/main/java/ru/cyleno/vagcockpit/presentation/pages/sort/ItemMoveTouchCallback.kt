/*
 * Lets the user drag sort-list rows in any direction to reorder them, with swiping turned off.
 * Each move swaps the two rows in the adapter's list and exchanges their newPosition values.
 */
package ru.cyleno.vagcockpit.presentation.pages.sort

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import java.util.Collections

class ItemMoveTouchCallback : ItemTouchHelper.SimpleCallback(
  ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0
) {
  override fun onMove(
    recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
    target: RecyclerView.ViewHolder
  ): Boolean {
    // Throws ClassCastException if the RecyclerView holds any other adapter type.
    val adapter = recyclerView.adapter as PagesAdapter
    if (viewHolder !is PagesAdapter.PageViewHolder) return false
    if (target !is PagesAdapter.PageViewHolder) return false

    // Exchange the target positions of the two dragged pages
    val tempNewPosition = viewHolder.item.newPosition
    // For example, dragging a row with newPosition 2 onto one with 3 leaves them at 3 and 2.
    viewHolder.item.newPosition = target.item.newPosition
    target.item.newPosition = tempNewPosition

    // The copy is needed because updateItems clears adapter.items in place, which would otherwise
    // empty the list being passed to it.
    val newItems = ArrayList(adapter.items)
    Collections.swap(
      newItems, viewHolder.bindingAdapterPosition, target.bindingAdapterPosition
    )
    adapter.updateItems(newItems)
    adapter.notifyItemMoved(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
    return true
  }

  override fun isItemViewSwipeEnabled() = false

  override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit
}
