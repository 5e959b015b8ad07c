/*
 * Builds three adapter delegates that bind settings list items to view-binding layouts for a
 * RecyclerView adapter over List<UiItem>. Each delegate inflates its layout without attaching it
 * to the parent, and its bind block then fills the views from the current item. Page and toggle
 * rows report clicks through callbacks passed in by the caller, while the app version row has no
 * click handling and reuses the page-row layout.
 */
package ru.cyleno.vagcockpit.presentation.settings

import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.cyleno.vagcockpit.databinding.ItemSettingsBinding
import ru.cyleno.vagcockpit.databinding.ItemSettingsToggleBinding
import ru.cyleno.vagcockpit.models.adapter.UiItem
import ru.cyleno.vagcockpit.models.adapter.settings.UiSettingsAppVersionItem
import ru.cyleno.vagcockpit.models.adapter.settings.UiSettingsPageItem
import ru.cyleno.vagcockpit.models.adapter.settings.UiSettingsToggleItem
import ru.cyleno.vagcockpit.utils.onClick

fun settingsItemDelegate(onItemClickAction: (UiSettingsPageItem) -> Unit): AdapterDelegate<List<UiItem>> =
    adapterDelegateViewBinding<UiSettingsPageItem, UiItem, ItemSettingsBinding>(
            { i, p -> ItemSettingsBinding.inflate(i, p, false) }
        ) {
            bind {
                // Disabled items are drawn at half opacity but still get the click listener set
                // below.
                binding.root.alpha = if (item.enabled) 1f else 0.5f
                binding.txtTitle.setText(item.titleId)
                binding.txtSubtitle.setText(item.subtitleId)

                binding.ivIcon.isVisible = item.iconId != null

                // Clearing the drawable when iconId is null stops a recycled view from showing the
                // previous item's icon.
                item.iconId
                    ?.let { binding.ivIcon.setImageResource(it) }
                    ?: binding.ivIcon.setImageDrawable(null)

                binding.root.onClick { onItemClickAction(item) }
            }
        }

fun settingsToggleItemDelegate(onItemClickAction: (UiSettingsToggleItem, Boolean) -> Unit): AdapterDelegate<List<UiItem>> =
    adapterDelegateViewBinding<UiSettingsToggleItem, UiItem, ItemSettingsToggleBinding>(
            { i, p -> ItemSettingsToggleBinding.inflate(i, p, false) }
        ) {
            bind {
                binding.txtTitle.setText(item.titleId)
                binding.txtSubtitle.setText(item.subtitleId)
                // The callback gets the opposite of the current state, so checked=true passes
                // false; the switch itself is not changed here.
                binding.root.onClick { onItemClickAction(item, !item.checked) }

                with(binding.itemSwitch) {
                    // Removing any listener before setting isChecked means the programmatic change
                    // on a recycled row cannot trigger a previously attached listener.
                    setOnCheckedChangeListener(null)
                    isChecked = item.checked
                }
            }
        }

fun settingsAppVersionItemDelegate(): AdapterDelegate<List<UiItem>> =
    adapterDelegateViewBinding<UiSettingsAppVersionItem, UiItem, ItemSettingsBinding>(
            { i, p -> ItemSettingsBinding.inflate(i, p, false) }
        ) {
            bind {
                binding.txtTitle.setText(item.titleId)
                // The subtitle is set as plain text rather than from a resource id, unlike the
                // title.
                binding.txtSubtitle.text = item.subtitle
            }
        }
