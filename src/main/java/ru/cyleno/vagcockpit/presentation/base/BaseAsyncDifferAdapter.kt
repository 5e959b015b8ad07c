/*
 * Renders a list of UiItem through adapter delegates, diffing each new list off the main thread
 * and letting the items decide identity, content equality and change payloads. The text delegate
 * is registered at construction, and more can be added through addDelegates.
 */
package ru.cyleno.vagcockpit.presentation.base

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import javax.inject.Inject
import ru.cyleno.vagcockpit.models.adapter.UiItem
import ru.cyleno.vagcockpit.presentation.base.delegates.textItemDelegate

class BaseAsyncDifferAdapter @Inject constructor() : AsyncListDifferDelegationAdapter<UiItem>(
    object : DiffUtil.ItemCallback<UiItem>() {
        override fun areItemsTheSame(oldItem: UiItem, newItem: UiItem): Boolean {
            return oldItem.areTheSameWith(newItem)
        }

        override fun areContentsTheSame(oldItem: UiItem, newItem: UiItem): Boolean {
            return oldItem.areContentEqualsWith(newItem)
        }

        /**
         * The payload comes from the old item; a null payload makes RecyclerView rebind the whole
         * row.
         */
        override fun getChangePayload(oldItem: UiItem, newItem: UiItem): Any? {
            return oldItem.getChangePayload(newItem)
        }
    }
) {
    init {
        addDelegates(
            textItemDelegate()
        )
    }

    fun addDelegates(vararg delegates: AdapterDelegate<List<UiItem>>) {
        for (delegate in delegates) {
            delegatesManager.addDelegate(delegate)
        }
    }

    fun getItem(position: Int): UiItem? = items.getOrNull(position)

    fun addItem(item: UiItem) {
        // Builds a new list instead of mutating the current one, because the differ ignores a
        // resubmitted list with the same reference.
        items = items.plus(item)
    }
}
