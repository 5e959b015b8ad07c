/*
 * Builds the list delegate that draws one platform row from a UiEcuPlatform, showing its title and
 * checked state and passing row taps to the caller's callback.
 */
package ru.cyleno.vagcockpit.presentation.ecu.platforms

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.cyleno.vagcockpit.databinding.ItemPlatformBinding
import ru.cyleno.vagcockpit.models.adapter.UiItem
import ru.cyleno.vagcockpit.models.adapter.ecu.UiEcuPlatform
import ru.cyleno.vagcockpit.utils.onClick

fun platformDelegate(onItemClick: (UiEcuPlatform) -> Unit): AdapterDelegate<List<UiItem>> =
    adapterDelegateViewBinding<UiEcuPlatform, UiItem, ItemPlatformBinding>(
        { inflater, parent -> ItemPlatformBinding.inflate(inflater, parent, false) }
    ) {
        // Each rebind sets the title, the checkbox and the click handler again from the current
        // item, so a reused row never keeps an earlier platform's state or target.
        bind {
            binding.txtTitle.text = item.platformTitle
            binding.cbPlatformSelected.isChecked = item.selected
            binding.root.onClick { onItemClick(item) }
        }
    }
