/*
 * Turns the create-metric form data into a custom TP20 metric record and hands it to the ECU
 * repository on the IO dispatcher.
 */
package ru.cyleno.vagcockpit.domain.usecase.metrics

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.cyleno.vagcockpit.data.models.ecu.CustomTP20MetricResponse
import ru.cyleno.vagcockpit.domain.repository.EcuRepository
import ru.cyleno.vagcockpit.presentation.settings.metrics.create.models.CreateTP20MetricData

class SaveCustomTP20MetricUseCase @Inject constructor(
    private val ecuRepository: EcuRepository
) {
    suspend operator fun invoke(metricTp20Data: CreateTP20MetricData): Unit = withContext(Dispatchers.IO) {
        // The id joins index and group, so index 3 and group 7 give "3_7". The group also serves
        // as the pid, any group above 127 sets secondBundle, and a missing name or metric type
        // becomes an empty string.
        val tp20Metric = CustomTP20MetricResponse(
            id = "${metricTp20Data.index}_${metricTp20Data.group}",
            name = metricTp20Data.name ?: "",
            saveMaxValue = metricTp20Data.saveMaxValue,
            saveMinValue = metricTp20Data.saveMinValue,
            pid = metricTp20Data.group,
            metricIndex = metricTp20Data.index,
            units = metricTp20Data.unit,
            secondBundle = metricTp20Data.group > 127,
            valueType = metricTp20Data.metricType?.value ?: "",
            ecuId = metricTp20Data.ecuId
        )
        ecuRepository.addCustomTP20Metric(tp20Metric)
    }
}
