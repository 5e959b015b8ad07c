/*
 * Rebuilds the engine cockpit pages on the IO dispatcher. Each stored engine page that has an ECU
 * id is deleted. Engine parameters are then loaded with the saved protocol, or UDS if none is
 * saved, and the first response becomes one new page. Its metrics come from TP20 simple metrics,
 * falling back to UDS only when TP20 yields none. Nothing is added when there are no responses or
 * both metric lists are empty.
 */
package ru.cyleno.vagcockpit.domain.usecase.pages

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.cyleno.obd.core.EcuProtocol
import ru.cyleno.vagcockpit.data.local.db.entity.mapToDomain
import ru.cyleno.vagcockpit.data.local.prefs.AppPreferences
import ru.cyleno.vagcockpit.data.models.ecu.EcuResponse
import ru.cyleno.vagcockpit.data.models.ecu.mapToCockpitPage
import ru.cyleno.vagcockpit.data.models.ecu.toMetric
import ru.cyleno.vagcockpit.domain.repository.CockpitPagesRepository
import ru.cyleno.vagcockpit.domain.repository.EcuRepository
import ru.cyleno.vagcockpit.models.cockpit.CockpitPage
import ru.cyleno.vagcockpit.models.ecu.EcuType
import ru.cyleno.vagcockpit.models.metrics.KnownMetricId
import ru.cyleno.vagcockpit.models.metrics.Metric
import timber.log.Timber

class DeletePagesForEngineUseCase @Inject constructor(
    private val pagesRepository: CockpitPagesRepository,
    private val ecuRepository: EcuRepository,
    private val preferences: AppPreferences
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            val loadedEnginePages = pagesRepository.loadPages().mapToDomain().filter { it.ecuType == EcuType.ENGINE }
            loadedEnginePages.forEach { page ->
                val ecuId = page.ecuId
                // deletePage is keyed by ECU id and position, so a page without an id cannot be
                // removed and stays stored; it is only logged.
                if (ecuId != null) {
                    pagesRepository.deletePage(ecuId, page.position)
                } else {
                    Timber.tag("DeletePagesForEngineUseCase").w("Ecu id for engine page is null, page $page")
                }
            }
            val ecuPowerProtocol = preferences.getEcuTypeProtocol(EcuType.ENGINE) ?: EcuProtocol.UDS
            val ecuResponses = ecuRepository.loadEcuWithParameters(EcuType.ENGINE, ecuPowerProtocol)
            val ecuResponseForSave = if (ecuResponses.isEmpty()) {
                null
            } else {
                ecuResponses.first()
            }
            // Only the first response is used, and returning here leaves the engine pages deleted
            // with no replacement.
            ecuResponseForSave ?: return@withContext

            savePageAndMetricsForFirstRun(ecuResponseForSave)
        }
    }

    private suspend fun savePageAndMetricsForFirstRun(ecuResponse: EcuResponse) {
        // Pages are reloaded after the deletes, so the position follows the last remaining page.
        // If that page is at 3, the new one gets 4; with no pages left it gets 1.
        val lastPageEntity = pagesRepository.loadPages().lastOrNull()
        val cockpitPage = ecuResponse.mapToCockpitPage((lastPageEntity?.position ?: 0) + 1)
        // для начала возьмем tp20
        var metrics = ecuResponse.tp20Metrics?.simpleMetrics.orEmpty().mapNotNull { it.toMetric() }
        if (metrics.isNotEmpty()) {
            addPageAndMetrics(cockpitPage, metrics)
            return
        } else {
            metrics = ecuResponse.udsMetrics?.simpleMetrics.orEmpty().mapNotNull { it.toMetric() }
            if (metrics.isEmpty()) {
                return
            }
            addPageAndMetrics(cockpitPage, metrics)
        }
    }

    private suspend fun addPageAndMetrics(cockpitPage: CockpitPage, metrics: List<Metric>) {
        // Engine pages keep only metrics whose known id is in the engine list; a metric with no
        // response id is kept only if that list accepts the id its null maps to.
        val pageMetrics = if (cockpitPage.ecuType == EcuType.ENGINE) {
            metrics.filter {
                LoadCockpitPagesUseCase.engineAvailableMetricIds.contains(KnownMetricId.fromValue(it.response?.id))
            }
        } else {
            metrics
        }
        pagesRepository.addPageAndMetrics(
            page = cockpitPage,
            metrics = pageMetrics
        )
    }

    private companion object {
        const val TAG = "DeletePagesForEngineUseCase"
    }
}
