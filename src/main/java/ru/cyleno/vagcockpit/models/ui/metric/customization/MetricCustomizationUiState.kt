/*
 * Holds the UI state for customizing one metric: its name, unit, image, stroke and background,
 * plus warning and critical thresholds. Every field has a default, so calling the constructor with
 * no arguments gives null text fields and all flags off.
 */
package ru.cyleno.vagcockpit.models.ui.metric.customization

import ru.cyleno.vagcockpit.views.MetricBackgroundView

data class MetricCustomizationUiState(
    val metricName: String? = null,
    val metricUnit: String? = null,
    val metricImageUrl: String? = null,
    val showStroke: Boolean = false,
    val metricBgState: MetricBackgroundView.BgState = MetricBackgroundView.BgState.DEFAULT,
    val warningThreshold: String? = null,
    val warningThresholdEnabled: Boolean = false,
    val checkedWarningButtonId: Int? = null,
    val criticalThreshold: String? = null,
    val criticalThresholdEnabled: Boolean = false,
    val checkedCriticalButtonId: Int? = null,
)
