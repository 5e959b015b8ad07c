/*
 * Builds an adapter delegate that shows UiAvailableEcu entries of a mixed UiItem list as
 * item_available_ecu rows. Each bind fills name, description, protocol and an optional platform,
 * and sends row taps to the caller's callback.
 */
package ru.cyleno.vagcockpit.presentation.ecu.list

import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.databinding.ItemAvailableEcuBinding
import ru.cyleno.vagcockpit.models.adapter.UiItem
import ru.cyleno.vagcockpit.models.adapter.ecu.UiAvailableEcu
import ru.cyleno.vagcockpit.utils.onClick

fun ecuItemDelegate(onClick: (uiItem: UiAvailableEcu) -> Unit): AdapterDelegate<List<UiItem>> =
    adapterDelegateViewBinding<UiAvailableEcu, UiItem, ItemAvailableEcuBinding>(
        { layoutInflater, root -> ItemAvailableEcuBinding.inflate(layoutInflater, root, false) },
        { item, items, position -> item is UiAvailableEcu }
    ) {
        bind {
            // The listener is set again on every bind, so a tap passes the item currently shown in
            // a reused row.
            binding.root.onClick { onClick(item) }
            binding.txtEcuName.text = item.name
            binding.txtEcuDescription.text = item.description
            binding.txtEcuProtocol.text =
                getString(R.string.available_ecu_protocol_mask, item.protocol.value)
            // A null or empty platform hides the view, though its text is still set from an empty
            // string.
            binding.txtEcuPlatform.isVisible = item.platform.isNullOrEmpty().not()
            binding.txtEcuPlatform.text =
                getString(R.string.available_ecu_platform_mask, item.platform.orEmpty())
        }
    }
