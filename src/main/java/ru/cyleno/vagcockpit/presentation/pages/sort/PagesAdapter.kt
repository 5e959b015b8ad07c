/*
 * Backs the page-sorting list. items holds the rows shown, and each holder displays a page's ECU
 * name and metrics. Pressing a row's drag handle passes that holder to onStartDragAction so a drag
 * can begin. ItemMoveTouchCallback reorders rows by copying items, swapping two entries and
 * handing the copy back through updateItems.
 */
package ru.cyleno.vagcockpit.presentation.pages.sort

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.cyleno.vagcockpit.databinding.ItemPageForSortingBinding
import ru.cyleno.vagcockpit.models.adapter.pages.UiPageSortingItem

class PagesAdapter(
  private val onStartDragAction: (PageViewHolder) -> Unit
) : RecyclerView.Adapter<PagesAdapter.PageViewHolder>() {
  val items: ArrayList<UiPageSortingItem> = ArrayList()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder =
    PageViewHolder(
      ItemPageForSortingBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
      ),
      onStartDragAction
    )

  override fun onBindViewHolder(holder: PageViewHolder, position: Int) =
    holder.bind(items[position])

  override fun getItemCount() = items.size

  /**
   * Replaces the contents in place without notifying, so callers must send the matching notify
   * call, as onMove does with notifyItemMoved.
   */
  fun updateItems(newItems: List<UiPageSortingItem>) {
    items.clear()
    items.addAll(newItems)
  }

  class PageViewHolder(
    private val binding: ItemPageForSortingBinding,
    private val onStartDragAction: (PageViewHolder) -> Unit
  ) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Set on each bind and read by ItemMoveTouchCallback to exchange newPosition, so it must be
     * bound before a drag reaches it.
     */
    lateinit var item: UiPageSortingItem

    fun bind(item: UiPageSortingItem) {
      this.item = item
      binding.txtPageTitle.text = item.page.ecuName
      binding.txtMetrics.text = item.pageMetrics
      // Only ACTION_DOWN starts the drag and consumes the event; all other events return false and
      // pass on. The listener is replaced on every bind.
      binding.ivDrag.setOnTouchListener { _, event ->
        when (event.action) {
          MotionEvent.ACTION_DOWN -> {
            onStartDragAction(this)
            return@setOnTouchListener true
          }
          else -> return@setOnTouchListener false
        }
      }
    }
  }
}
