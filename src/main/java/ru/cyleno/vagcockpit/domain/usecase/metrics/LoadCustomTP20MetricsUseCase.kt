/*
 * Fetches the custom TP20 metrics stored for one ECU id from the ECU repository on the IO
 * dispatcher, returning the repository's list unchanged.
 */
package ru.cyleno.vagcockpit.domain.usecase.metrics

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.cyleno.vagcockpit.data.models.ecu.CustomTP20MetricResponse
import ru.cyleno.vagcockpit.domain.repository.EcuRepository

class LoadCustomTP20MetricsUseCase @Inject constructor(
    private val ecuRepository: EcuRepository
) {
    suspend operator fun invoke(ecuId: Int): List<CustomTP20MetricResponse> = withContext(Dispatchers.IO) {
        return@withContext ecuRepository.loadCustomTP20Metrics(ecuId)
    }
}
