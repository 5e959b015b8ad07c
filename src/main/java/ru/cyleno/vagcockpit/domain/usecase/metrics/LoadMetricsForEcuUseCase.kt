/*
 * Loads an ECU and the metrics on one of its cockpit pages on the IO dispatcher, returning both as
 * a pair.
 */
package ru.cyleno.vagcockpit.domain.usecase.metrics

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.cyleno.vagcockpit.domain.repository.CockpitPagesRepository
import ru.cyleno.vagcockpit.domain.repository.EcuRepository
import ru.cyleno.vagcockpit.models.ecu.Ecu
import ru.cyleno.vagcockpit.models.metrics.Metric

class LoadMetricsForEcuUseCase @Inject constructor(
    private val ecuRepository: EcuRepository,
    private val cockpitPagesRepository: CockpitPagesRepository
) {
    suspend operator fun invoke(ecuId: Int, pagePosition: Int): Pair<Ecu, List<Metric>> = withContext(Dispatchers.IO) {
        // If the ECU response cannot be converted, this throws a NullPointerException naming the
        // id before any metrics are read.
        val ecu = Ecu.fromEcuResponse(ecuRepository.getEcu(ecuId)) ?: throw NullPointerException("Cannot get ecu by id $ecuId")
        val metrics = cockpitPagesRepository.getMetricsForEcuIdAndPosition(ecuId, pagePosition)
        ecu to metrics
    }
}
