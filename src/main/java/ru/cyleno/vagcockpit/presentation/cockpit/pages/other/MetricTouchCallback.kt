/*
 * Drives drag-to-reorder in a RecyclerView of adapter-delegate view-binding rows. Rows whose item
 * is a UiMovableItem can be dragged in its moveDirections and dropped only onto another such row.
 * Each accepted move passes both adapter positions to onItemMoved. Drag start and end go to
 * onDragStateChanged while the row's drag_bg view is shown, then hidden.
 */
package ru.cyleno.vagcockpit.presentation.cockpit.pages.other

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.models.adapter.UiMovableItem

class MetricTouchCallback(
    private val onDragStateChanged: (Int) -> Unit,
    private val onItemMoved: (from: Int, to: Int) -> Unit
) : ItemTouchHelper.SimpleCallback(
    ItemTouchHelper.UP or ItemTouchHelper.DOWN or
            ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
    0
) {

    /**
     * Returning false tells ItemTouchHelper no move happened, so a row never takes the place of a
     * non-movable one.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val dragged = (viewHolder as? AdapterDelegateViewBindingViewHolder<*, *>) ?: return false
        val targetHolder = (target as? AdapterDelegateViewBindingViewHolder<*, *>) ?: return false
        val canDrop = targetHolder.item is UiMovableItem
        if (!canDrop) return false

        // Both are current binding adapter positions; the receiver must reorder the data and
        // notify the adapter itself.
        onItemMoved(
            dragged.bindingAdapterPosition,
            targetHolder.bindingAdapterPosition
        )
        return true
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Holders of other types fall back to the constructor's four drag directions with no
        // swipe.
        val item = (viewHolder as? AdapterDelegateViewBindingViewHolder<*, *>)?.item ?: return super.getMovementFlags(recyclerView, viewHolder)
        // Non-movable items get 0, so they cannot be picked up at all.
        return if (item is UiMovableItem) {
            makeMovementFlags(item.moveDirections, 0)
        } else 0
    }

    // включаем только drag
    override fun isItemViewSwipeEnabled(): Boolean = false
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) { /* no-op */ }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        val holder = viewHolder ?: return
        val itemView = holder.itemView
        // Only drag start is handled here; the return to idle arrives through clearView.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            onDragStateChanged(ItemTouchHelper.ACTION_STATE_DRAG)
            itemView.findViewById<android.view.View>(R.id.drag_bg)?.visibility = android.view.View.VISIBLE
        }
    }

    /**
     * Runs when the drag ends, hiding drag_bg and reporting idle to pair with the drag notice sent
     * from onSelectedChanged.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        viewHolder.itemView.findViewById<android.view.View>(R.id.drag_bg)?.visibility = android.view.View.GONE
        onDragStateChanged(ItemTouchHelper.ACTION_STATE_IDLE)
    }
}
