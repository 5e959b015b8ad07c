/*
 * Dagger assisted factory: create takes the metric info as the assisted argument, and Dagger fills
 * the remaining constructor dependencies.
 */
package ru.cyleno.vagcockpit.presentation.settings.metrics.single

import dagger.assisted.AssistedFactory
import ru.cyleno.vagcockpit.models.ui.metric.customization.MetricCustomizationViewModelInfo

@AssistedFactory
interface Factory {

    fun create(metricInfo: MetricCustomizationViewModelInfo): MetricCustomizationViewModel
}
