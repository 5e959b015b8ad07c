/*
 * Returns the stored cockpit pages and, on first run when none are stored, builds default pages
 * from the dashboard and engine ECU definitions for the configured car platform. It saves those
 * pages and reads them back. Each ECU's protocol comes from preferences and falls back to UDS.
 * TP2.0 metrics take priority over UDS metrics, and engine pages keep only an allow-listed set of
 * metric ids. All of the work runs on the IO dispatcher.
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

class LoadCockpitPagesUseCase @Inject constructor(
    private val preferences: AppPreferences,
    private val cockpitPagesRepository: CockpitPagesRepository,
    private val ecuRepository: EcuRepository,
) {

    suspend operator fun invoke(): List<CockpitPage> = withContext(Dispatchers.IO) {
        // The default setup runs only when storage returns no pages. The pages are then loaded
        // again, so the caller always gets the stored form through mapToDomain. If nothing is
        // saved, the result is an empty list.
        cockpitPagesRepository.loadPages().ifEmpty {
            val carPlatform = preferences.carPlatform

            val dashboardEcuProtocol = preferences.getEcuTypeProtocol(EcuType.DASHBOARD) ?: EcuProtocol.UDS
            // Only the first definition whose platform matches is used; if none match, this is
            // null and the ECU is skipped later.
            val dashboardSanitizedEcuResponsesByPlatform = ecuRepository
                .loadEcuWithParameters(EcuType.DASHBOARD, dashboardEcuProtocol)
                .filter { it.platform == carPlatform }
                .firstOrNull()

            val engineEcuProtocol = preferences.getEcuTypeProtocol(EcuType.ENGINE) ?: EcuProtocol.UDS
            val engineSanitizedEcuResponsesByPlatform = ecuRepository
                .loadEcuWithParameters(EcuType.ENGINE, engineEcuProtocol)
                .filter { it.platform == carPlatform }
                .firstOrNull()

            // Dashboard comes before engine. This order sets each page index.
            val defaultEcu = listOf(dashboardSanitizedEcuResponsesByPlatform, engineSanitizedEcuResponsesByPlatform)

            savePageAndMetricsForFirstRun(defaultEcu)

            cockpitPagesRepository.loadPages()
        }.mapToDomain()
    }

    private suspend fun savePageAndMetricsForFirstRun(
        sanitizedEcuResponsesByPlatform: List<EcuResponse?>,
    ) {
        // Nulls are dropped before indexing, so if no dashboard matches, the engine page gets
        // index 0 instead of 1.
        sanitizedEcuResponsesByPlatform.filterNotNull().forEachIndexed { index, ecuResponse ->
            val defaultPage = ecuResponse.mapToCockpitPage(index)

            // Metrics that toMetric cannot convert are dropped.
            val metrics = (ecuResponse.tp20Metrics?.simpleMetrics.orEmpty()).mapNotNull {
                it.toMetric()
            }

            // An ECU with TP2.0 metrics gets its page from them; the setup goes on to the next ECU
            if (metrics.isNotEmpty()) {
                addPageAndMetrics(defaultPage, metrics)
                return@forEachIndexed
            }

            val metricsUDS = (ecuResponse.udsMetrics?.simpleMetrics.orEmpty()).mapNotNull {
                it.toMetric()
            }

            // An ECU with no convertible metrics of either kind gets no page.
            if (metricsUDS.isNotEmpty()) {
                addPageAndMetrics(defaultPage, metricsUDS)
            }

        }
    }

    private suspend fun addPageAndMetrics(cockpitPage: CockpitPage, metrics: List<Metric>) {
        // The page is saved even if this filter leaves no engine metrics.
        val filteredMetrics = if (cockpitPage.ecuType == EcuType.ENGINE) {
            metrics.filter { KnownMetricId.fromValue(it.response?.id) in engineAvailableMetricIds }
        } else {
            metrics
        }
        cockpitPagesRepository.addPageAndMetrics(cockpitPage, filteredMetrics)
    }

    companion object {
        private const val TAG = "LoadCockpitPagesUseCase"

        /**
         * Allow-list of metric ids kept on engine pages; other ECU types keep all their metrics.
         */
        val engineAvailableMetricIds: Set<KnownMetricId> = setOf(
            KnownMetricId.RPM,
            KnownMetricId.BATTERY_VOLTAGE,
            KnownMetricId.FUEL_PRESSURE,
            KnownMetricId.COOLANT_TEMPERATURE,
            KnownMetricId.INPUT_AIR_TEMPERATURE,
        )
    }
}
