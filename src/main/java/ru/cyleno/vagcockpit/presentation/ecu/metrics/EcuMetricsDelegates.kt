/*
 * Builds an adapter delegate that shows one UiMetric as a row with its name and a checkbox.
 * Tapping anywhere on the row flips the item's selected flag and reports the changed item to the
 * caller.
 */
package ru.cyleno.vagcockpit.presentation.ecu.metrics

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.cyleno.vagcockpit.databinding.ItemEcuMetricBinding
import ru.cyleno.vagcockpit.models.adapter.UiItem
import ru.cyleno.vagcockpit.models.adapter.ecu.UiMetric
import ru.cyleno.vagcockpit.utils.onClick

fun ecuMetricDelegate(
    onCheckStateChanged: (UiMetric) -> Unit
) = adapterDelegateViewBinding<UiMetric, UiItem, ItemEcuMetricBinding>(
    { inflater, root -> ItemEcuMetricBinding.inflate(inflater, root, false) }
) {
    bind {
        with(binding) {
            txtMetricName.setText(item.metric.name)
            cbMetricSelected.isChecked = item.selected
            root.onClick {
                // The item is changed in place and the checkbox is synced before the callback
                // runs, so the callback sees the new selection state.
                item.selected = item.selected.not()
                cbMetricSelected.isChecked = item.selected
                onCheckStateChanged(item)
            }
        }
    }
}
