/*
 * Builds the RecyclerView adapter delegates for the metric grid on the other page: a simple metric
 * tile, an add-metric tile and an oil-level tile. Each one inflates its view binding and passes it
 * through applyGridSize, so a fixed number of rows fills the parent's current height. Simple tiles
 * send settings taps to a caller callback. Tapping the tile itself fades the settings icon in
 * through showSettings, which then chains hideSettings to fade the icon out again after a delay.
 */
package ru.cyleno.vagcockpit.presentation.cockpit.pages.other

import android.os.Build
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.databinding.ItemAddMetricBinding
import ru.cyleno.vagcockpit.databinding.ItemMetricBinding
import ru.cyleno.vagcockpit.databinding.ItemOilLevelMetricBinding
import ru.cyleno.vagcockpit.domain.Constants
import ru.cyleno.vagcockpit.models.adapter.UiItem
import ru.cyleno.vagcockpit.models.adapter.metric.UiAddMetric
import ru.cyleno.vagcockpit.models.adapter.metric.UiOilLevelMetric
import ru.cyleno.vagcockpit.models.adapter.metric.UiSimpleMetric
import ru.cyleno.vagcockpit.utils.animatedAlpha
import ru.cyleno.vagcockpit.utils.isPortraitOrientation
import ru.cyleno.vagcockpit.utils.onClick

fun metricDelegate(
    isInMultiWindowMode: () -> Boolean,
    onMetricClick: (metric: UiSimpleMetric) -> Unit,
    onMetricLongClick: (viewHolder: RecyclerView.ViewHolder) -> Unit,
    onMetricSettingsClick: (metric: UiSimpleMetric) -> Unit
): AdapterDelegate<List<UiItem>> = adapterDelegateViewBinding<UiSimpleMetric, UiItem, ItemMetricBinding>(
    { inflater, parent ->
        ItemMetricBinding.inflate(inflater, parent, false)
            .applyGridSize(parent)
    }
) {
    bind {
        binding.apply {
            // Tapping the tile body only reveals the settings icon. The listener is set on every
            // bind because recycled views may carry another item's state.
            root.onClick { showSettings(binding) }
            // The short name is preferred and name is the fallback. Surrounding whitespace is
            // trimmed in either case.
            txtSimpleMetricName.text = (item.shortName ?: item.name).trim()
            // A null value shows a dash placeholder instead of an empty field.
            txtSimpleMetricValue.text = item.value ?: "- - -"
            txtSimpleMetricUnit.apply {
                text = item.unit
                // An empty unit sets the view to GONE, so it takes no space in the tile.
                isVisible = item.unit.isNotEmpty()
            }
            bgView.apply {
                showStroke = item.showStroke
                bgState = item.metricState
            }

            ivMetricSettings.onClick { onMetricSettingsClick(item) }

            // The lambda is invoked on each bind, so the tile uses the window mode at bind time
            // rather than at delegate creation.
            if (isInMultiWindowMode.invoke()) {
                ivMetricIcon.isVisible = false
            } else {
                ivMetricIcon.isVisible = true
                // If iconUrl fails to load, Glide shows ic_network_signal instead.
                Glide.with(ivMetricIcon)
                    .load(item.iconUrl)
                    .error(R.drawable.ic_network_signal)
                    .into(ivMetricIcon)
            }

            when {
                // Max takes priority over min. If both flags are set and both values are
                // non-empty, only the max value is shown.
                item.showMaxValue && !item.maxValue.isNullOrEmpty() -> {
                    maxMinValueContainer.isVisible = true
                    txtMaxOrMinValueTitle.setText(R.string.metric_max_prefix)
                    txtMaxOrMinValue.text = item.maxValue
                }

                item.showMinValue && !item.minValue.isNullOrEmpty() -> {
                    maxMinValueContainer.isVisible = true
                    txtMaxOrMinValueTitle.setText(R.string.metric_min_prefix)
                    txtMaxOrMinValue.text = item.minValue
                }

                else -> {
                    // INVISIBLE keeps the row's space, so the tile layout does not shift. The
                    // texts are cleared so a recycled view shows no stale value.
                    maxMinValueContainer.isInvisible = true
                    txtMaxOrMinValueTitle.text = null
                    txtMaxOrMinValue.text = null
                }
            }
        }
    }
}

fun addMetricDelegate(
    onAddMetricClick: () -> Unit
): AdapterDelegate<List<UiItem>> = adapterDelegateViewBinding<UiAddMetric, UiItem, ItemAddMetricBinding>(
    { inflater, parent ->
        ItemAddMetricBinding.inflate(inflater, parent, false)
            .applyGridSize(parent)
    }
) {
    bind {
        binding.apply {
            root.onClick(onAddMetricClick)
        }
    }
}

fun oilLevelMetricDelegate(): AdapterDelegate<List<UiItem>> =
    adapterDelegateViewBinding<UiOilLevelMetric, UiItem, ItemOilLevelMetricBinding>(
        { inflater, parent ->
            ItemOilLevelMetricBinding.inflate(inflater, parent, false)
                .applyGridSize(parent)
        }
    ) {
        bind {
            binding.apply {
                bgView.apply {
                    showStroke = item.showStroke
                    bgState = item.metricState
                }

                txtSimpleMetricName.text = item.name
                txtSimpleMetricUnit.text = item.unit
                txtSimpleMetricValue.text = item.value
                oilLevel.apply {
                    // Max is always 20 above the current level, so the bar never fills. For
                    // example, current 60 with min 40 gives (60-40)/(80-40) = 50%.
                    max = item.oilLevelCurrent + 20

                    // ProgressBar min exists only from API 26. On older devices min stays 0, so
                    // current 60 fills 60/80 = 75%.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        min = item.oilLevelMin
                    }

                    progress = item.oilLevelCurrent
                }
            }
        }
    }

/**
 * Sets the item height so that the given number of rows fills the parent,
 * depending on the current orientation.
 */
fun <VB : ViewBinding> VB.applyGridSize(
    parent: ViewGroup,
    rowCountPortrait: Int = Constants.PORTRAIT_ROWS,
    rowCountLandscape: Int = Constants.LANDSCAPE_ROWS
): VB {
    // Landscape uses its own row count, because the tile height is split across a different number
    // of rows.
    val rowCount = if (root.isPortraitOrientation()) rowCountPortrait else rowCountLandscape
    root.updateLayoutParams<ViewGroup.LayoutParams> {
        // Uses integer division of the parent's height at inflation time. For example, 1000 px
        // over 3 rows gives 333 px per tile.
        height = parent.height / rowCount
    }
    // Returns the binding so this call can end the inflate lambda.
    return this
}

/**
 * Runs the fade-in with no delay. The end action chains the delayed fade-out, so the icon hides by
 * itself.
 */
private fun showSettings(binding: ItemMetricBinding) {
    binding.ivMetricSettings.animatedAlpha(
        alpha = 1f,
        builder = {
            startDelay = 0
            withStartAction {
                // Resetting alpha at start makes every tap replay the fade from fully transparent.
                binding.ivMetricSettings.alpha = 0f
            }
            withEndAction {
                hideSettings(binding)
            }
        }
    )
}

/**
 * Fades the icon back to transparent after a 3000 ms start delay.
 */
private fun hideSettings(binding: ItemMetricBinding) {
    binding.ivMetricSettings.animatedAlpha(
        alpha = 0f,
        builder = {
            startDelay = 3000
        }
    )
}
