/*
 * Builds two list adapter delegates for the connection screen: one renders a selectable
 * connection-type row, the other a block of keep-alive checkboxes, one per ECU type. Each delegate
 * inflates its view binding and claims items by type check. In bind it copies the item's state
 * into the views, then attaches listeners that pass user actions to callbacks supplied by the
 * caller, which keeps the state.
 */
package ru.cyleno.vagcockpit.presentation.connection.types

import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.cyleno.vagcockpit.databinding.ItemConnectionTypeBinding
import ru.cyleno.vagcockpit.databinding.MetricSettingsKeepAliveBinding
import ru.cyleno.vagcockpit.models.adapter.UiItem
import ru.cyleno.vagcockpit.models.adapter.connection.UiConnectionSettingsKeepAliveItem
import ru.cyleno.vagcockpit.models.adapter.connection.UiConnectionTypeItem
import ru.cyleno.vagcockpit.models.ecu.EcuType
import ru.cyleno.vagcockpit.utils.onClick

/**
 * The row's title, subtitle, icon and check mark all come from the item; a click hands the whole
 * item back through onItemClickAction.
 */
fun connectionTypeItemDelegate(
    onItemClickAction: (UiConnectionTypeItem) -> Unit,
): AdapterDelegate<List<UiItem>> = adapterDelegateViewBinding<UiConnectionTypeItem, UiItem, ItemConnectionTypeBinding>(
    { layoutInflater, root ->
        ItemConnectionTypeBinding.inflate(layoutInflater, root, false)
    },
    { item, _, _ ->
        item is UiConnectionTypeItem
    },
) {
    bind {
        with(binding) {
            txtTitle.setText(item.titleId)
            // The subtitle shows only when the row is selected and has a subtitle id. A selected
            // row with a null subtitleId stays hidden.
            txtSubtitle.isVisible = item.selected && item.subtitleId != null
            item.subtitleId?.let(binding.txtSubtitle::setText)
            item.iconId?.let(binding.ivIcon::setImageResource)
            cbConnectionTypeSelected.isChecked = item.selected

            // The listener is set again on every bind so it captures the item now bound, not one
            // from a recycled row.
            root.onClick {
                onItemClickAction(item)
            }
        }
    }
}

/**
 * Each checkbox maps to one EcuType, and a toggle reports the new checked state with that type.
 */
fun connectionKeepAliveSettingsItemDelegate(
    onSendKeepAlivePreferenceForEcuTypeChanged: (Boolean, EcuType) -> Unit,
): AdapterDelegate<List<UiItem>> = adapterDelegateViewBinding<UiConnectionSettingsKeepAliveItem, UiItem, MetricSettingsKeepAliveBinding>(
    { layoutInflater, root ->
        MetricSettingsKeepAliveBinding.inflate(layoutInflater, root, false)
    },
    { item, _, _ ->
        item is UiConnectionSettingsKeepAliveItem
    },
) {

    bind {
        with(binding) {

            // Listeners are cleared before isChecked is assigned. Otherwise restoring a recycled
            // row's state would fire an old listener and report a change the user never made.
            sendKeepAliveForDashboardCheckbox.setOnCheckedChangeListener(null)
            sendKeepAliveForEngineCheckbox.setOnCheckedChangeListener(null)
            sendKeepAliveForTransmissionCheckbox.setOnCheckedChangeListener(null)
            sendKeepAliveForFwdCheckbox.setOnCheckedChangeListener(null)
            sendKeepAliveForOtherCheckbox.setOnCheckedChangeListener(null)

            sendKeepAliveForDashboardCheckbox.isChecked = item.dashboard
            sendKeepAliveForEngineCheckbox.isChecked = item.engine
            sendKeepAliveForTransmissionCheckbox.isChecked = item.transmission
            sendKeepAliveForFwdCheckbox.isChecked = item.fwd
            sendKeepAliveForOtherCheckbox.isChecked = item.other

            // Listeners are attached only after the states are set, so only user toggles reach the
            // callback.
            sendKeepAliveForEngineCheckbox.setOnCheckedChangeListener { _, isChecked ->
                onSendKeepAlivePreferenceForEcuTypeChanged(isChecked, EcuType.ENGINE)
            }

            sendKeepAliveForDashboardCheckbox.setOnCheckedChangeListener { _, isChecked ->
                onSendKeepAlivePreferenceForEcuTypeChanged(isChecked, EcuType.DASHBOARD)
            }

            sendKeepAliveForTransmissionCheckbox.setOnCheckedChangeListener { _, isChecked ->
                onSendKeepAlivePreferenceForEcuTypeChanged(isChecked, EcuType.TRANSMISSION)
            }

            sendKeepAliveForFwdCheckbox.setOnCheckedChangeListener { _, isChecked ->
                onSendKeepAlivePreferenceForEcuTypeChanged(isChecked, EcuType.FWD)
            }

            sendKeepAliveForOtherCheckbox.setOnCheckedChangeListener { _, isChecked ->
                onSendKeepAlivePreferenceForEcuTypeChanged(isChecked, EcuType.OTHER)
            }
        }
    }
}
