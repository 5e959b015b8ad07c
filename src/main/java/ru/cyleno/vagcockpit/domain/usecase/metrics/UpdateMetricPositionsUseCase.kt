/*
 * Stores a cockpit page's metric list for an ECU by passing the ECU id, page position and metrics
 * straight to the pages repository on the IO dispatcher.
 */
package ru.cyleno.vagcockpit.domain.usecase.metrics

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.cyleno.vagcockpit.domain.repository.CockpitPagesRepository
import ru.cyleno.vagcockpit.models.metrics.Metric

class UpdateMetricPositionsUseCase @Inject constructor(
    private val pagesRepository: CockpitPagesRepository
) {
    suspend operator fun invoke(ecuId: Int, pagePosition: Int, metrics: List<Metric>): Unit = withContext(Dispatchers.IO) {
        pagesRepository.updatePageAndMetrics(ecuId, pagePosition, metrics)
    }
}
