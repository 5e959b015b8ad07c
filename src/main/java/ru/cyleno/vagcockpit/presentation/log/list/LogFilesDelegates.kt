/*
 * Builds a list adapter delegate that shows log file entries, taking only list items that are
 * UiLogFileItem. Each row inflates ItemLogFileBinding, fills in the file name, size and
 * modification date, and passes the tapped item to the caller's callbacks.
 */
package ru.cyleno.vagcockpit.presentation.log.list

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.cyleno.vagcockpit.databinding.ItemLogFileBinding
import ru.cyleno.vagcockpit.models.adapter.UiItem
import ru.cyleno.vagcockpit.models.adapter.log.UiLogFileItem
import ru.cyleno.vagcockpit.utils.onClick
import ru.cyleno.vagcockpit.utils.onLongClick

/**
 * The caller decides what a tap or long press does; this delegate only passes the item on.
 */
fun logFileAdapterDelegate(
    onItemClickAction: (UiLogFileItem) -> Unit,
    onItemLongClickAction: (UiLogFileItem) -> Unit,
): AdapterDelegate<List<UiItem>> =
    adapterDelegateViewBinding<UiLogFileItem, UiItem, ItemLogFileBinding>(
        viewBinding = { inflater, parent ->
            ItemLogFileBinding.inflate(inflater, parent, false)
        },
    ) {
        bind {
            binding.txtTitle.text = item.fileName
            binding.txtFileSize.text = item.fileSize
            binding.txtLastModifyDate.text = item.lastModifyDate

            // Listeners are set again on every bind, so a recycled row reports the item it
            // currently shows, not the one it first displayed.
            binding.root.onClick {
                onItemClickAction(item)
            }

            binding.root.onLongClick {
                onItemLongClickAction(item)
            }
        }
    }
