/*
 * Rebuilds each cockpit page's stored metrics from a fresh ECU load, on the IO dispatcher. Stored
 * metrics are read per page by ECU id and position, each is swapped for the fresh ECU metric with
 * the same response id, and the list is written back. Pages lacking an ECU id or a loaded ECU stay
 * untouched.
 */
package ru.cyleno.vagcockpit.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.cyleno.vagcockpit.data.models.ecu.toMetric
import ru.cyleno.vagcockpit.domain.repository.CockpitPagesRepository
import ru.cyleno.vagcockpit.domain.repository.EcuRepository

class RefreshEcuAndMetricsUseCase @Inject constructor(
    private val ecuRepository: EcuRepository,
    private val cockpitPagesRepository: CockpitPagesRepository,
) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        val ecus = ecuRepository.loadAllAvailableEcu(true)
        val pages = cockpitPagesRepository.loadPages()
        if (pages.isEmpty()) return@withContext

        // Stored metrics are keyed by ECU id plus position, so pages without an ECU id are skipped
        // here.
        val pagesWithMetrics = pages.mapNotNull { cockpitPage ->
            val ecuId = cockpitPage.ecuId ?: return@mapNotNull null
            val dbMetrics = cockpitPagesRepository.getMetricsForEcuIdAndPosition(ecuId, cockpitPage.position)
            cockpitPage to dbMetrics
        }

        pagesWithMetrics.forEach { (page, metricsForPage) ->
            val ecuId = page.ecuId ?: return@forEach
            val ecu = ecus.firstOrNull { it.id == ecuId }
            if (ecu == null) return@forEach

            val tp20List = ecu.tp20Metrics?.simpleMetrics.orEmpty()
            val udsList = ecu.udsMetrics?.simpleMetrics.orEmpty()

            // Replace stored metrics with the matching ones from the freshly loaded ECU
            val updatedMetrics = metricsForPage.mapNotNull { dbMetric ->
                if (dbMetric.isTP20Metric) {
                    // A stored metric with no match in its protocol's list becomes null and is
                    // dropped, so three stored metrics with one unmatched are saved as two.
                    val trueMetric =
                        tp20List.firstOrNull { it.id == dbMetric.response?.id }
                    trueMetric?.toMetric()
                } else {
                    val trueMetric =
                        udsList.firstOrNull { it.id == dbMetric.response?.id }
                    trueMetric?.toMetric()
                }
            }

            // The page is written even when every metric was dropped, saving an empty list.
            cockpitPagesRepository.updatePageAndMetrics(
                ecuId,
                page.position,
                updatedMetrics
            )
        }
    }
}
