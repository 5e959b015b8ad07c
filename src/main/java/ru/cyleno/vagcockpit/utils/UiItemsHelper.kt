/*
 * Keeps an ordered, mutable list of UiItem objects and publishes a copy of it through LiveData
 * after changes. Each mutator edits uiItems first and then calls updateItems. Those taking
 * updateList = false let a caller batch several edits and post once by calling updateItems itself.
 * initItems, updateItemWithId and replaceAllItems always post. Items are matched by itemId.
 */
package ru.cyleno.vagcockpit.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import ru.cyleno.vagcockpit.models.adapter.UiItem

interface UiItemsHelper {
    val itemsLiveData: LiveData<List<UiItem>>

    fun initItems(items: List<UiItem>)
    fun containsId(id: String): Boolean
    fun addItems(items: List<UiItem>, position: Int = -1, updateList: Boolean = true)
    fun removeItemWithId(id: String, updateList: Boolean = true)
    fun removeItemWithPrefixId(prefixId: String, updateList: Boolean = true)
    fun updateItemWithId(id: String, item: UiItem, itemPositionForAdd: Int = -1)
    fun replaceAllItems(items: List<UiItem>)

    fun <T : UiItem> getItemWithId(id: String): T?
    fun updateItems()

    class Impl @Inject constructor(): UiItemsHelper {
        private val _itemsLiveData by lazy { MutableLiveData<List<UiItem>>() }

        override val itemsLiveData: LiveData<List<UiItem>>
            get() = _itemsLiveData

        private val uiItems by lazy { ArrayList<UiItem>() }

        override fun initItems(items: List<UiItem>) {
            uiItems.clear()
            uiItems.addAll(items)
            updateItems()
        }

        override fun containsId(id: String): Boolean =
            uiItems.any {
                it.itemId == id
            }

        override fun updateItems() {
            // A copy is posted so observers never see later edits; postValue may be called off the
            // main thread, and several posts before delivery leave only the last.
            _itemsLiveData.postValue(uiItems.toMutableList())
        }

        override fun addItems(items: List<UiItem>, position: Int, updateList: Boolean) {
            // -1 appends; any other position must be within 0..size or addAll throws.
            if (position == -1)
                uiItems.addAll(items)
            else
                uiItems.addAll(position, items)
            if (updateList)
                updateItems()
        }

        override fun removeItemWithId(id: String, updateList: Boolean) {
            uiItems.removeAll {
                it.itemId == id
            }
            if (updateList)
                updateItems()
        }

        override fun removeItemWithPrefixId(prefixId: String, updateList: Boolean) {
            uiItems.removeAll {
                // For example prefix "row_" removes both "row_1" and "row_22".
                it.itemId.startsWith(prefixId)
            }
            if (updateList)
                updateItems()
        }

        override fun updateItemWithId(id: String, item: UiItem, itemPositionForAdd: Int) {
            val elementIndex = uiItems.indexOfFirst { it.itemId == id }
            // indexOfFirst gives -1 when no item matches, and getOrNull turns that into null.
            val element = uiItems.getOrNull(elementIndex)

            if (element == null) {
                if (itemPositionForAdd == -1)
                    uiItems.add(item)
                else
                    uiItems.add(itemPositionForAdd, item)
                updateItems()
                return
            }
            // Only the first item with this id is replaced; later duplicates stay.
            uiItems[elementIndex] = item
            updateItems()
        }

        override fun replaceAllItems(items: List<UiItem>) {
            uiItems.clear()
            addItems(items)
        }

        // Because T is erased, the cast does not check the subtype: null means no id matched, and
        // a wrong T fails at the caller.
        @Suppress("UNCHECKED_CAST")
        override fun <T : UiItem> getItemWithId(id: String): T? =
            uiItems
                .find { it.itemId == id }
                as? T
    }
}
