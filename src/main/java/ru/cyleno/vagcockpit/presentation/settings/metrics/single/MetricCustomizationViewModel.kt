package ru.cyleno.vagcockpit.presentation.settings.metrics.single

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.cyleno.vagcockpit.models.ui.metric.customization.MetricCustomizationViewModelInfo

fun provideFactory(
    factory: Factory,
    metricId: String,
    ecuId: Int,
    pageIndex: Int
) = object : ViewModelProvider.Factory {

    // Unchecked cast: whatever class is requested, a MetricCustomizationViewModel is built from
    // the three arguments.
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        factory.create(MetricCustomizationViewModelInfo(metricId, ecuId, pageIndex)) as T
}
