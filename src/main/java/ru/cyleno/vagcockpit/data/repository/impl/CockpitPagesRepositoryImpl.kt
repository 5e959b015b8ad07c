/*
 * Stores cockpit pages and their metrics through the cockpit database's pages DAO. A page row
 * holds the ECU id, type, name and position; each metric row holds the page id, the metric
 * response as Gson JSON, a type string and a position. Update, delete and read calls all find the
 * page's database id through loadPageId(ecuId, position), so a page's position acts as part of its
 * key. Metrics are saved as JSON and read back by choosing the response class from the stored type
 * string.
 */
package ru.cyleno.vagcockpit.data.repository.impl

import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import ru.cyleno.vagcockpit.data.local.db.CockpitDatabase
import ru.cyleno.vagcockpit.data.local.db.entity.CockpitPageEntity
import ru.cyleno.vagcockpit.data.local.db.entity.CockpitPageMetricEntity
import ru.cyleno.vagcockpit.data.models.ecu.CombinedTP20MetricResponse
import ru.cyleno.vagcockpit.data.models.ecu.CombinedUdsMetricResponse
import ru.cyleno.vagcockpit.data.models.ecu.SimpleTP20MetricResponse
import ru.cyleno.vagcockpit.data.models.ecu.SimpleUdsMetricResponse
import ru.cyleno.vagcockpit.data.models.ecu.toMetric
import ru.cyleno.vagcockpit.domain.repository.CockpitPagesRepository
import ru.cyleno.vagcockpit.models.cockpit.CockpitPage
import ru.cyleno.vagcockpit.models.metrics.Metric
import ru.cyleno.vagcockpit.presentation.pages.sort.CockpitPageInfo
import timber.log.Timber

@Singleton
class CockpitPagesRepositoryImpl @Inject constructor(
    private val databaseProvider: Provider<CockpitDatabase>,
    private val gson: Gson
) : CockpitPagesRepository {

    private companion object {
        const val TAG = "CockpitPagesRepositoryImpl"
    }

    /**
     * The DAO is fetched on first use, so the database is only taken from the provider when the
     * first repository call runs.
     */
    private val pagesDao by lazy { databaseProvider.get().cockpitPagesDao() }

    override suspend fun loadPages(): List<CockpitPageEntity> {
        // The query has no ORDER BY, so rows come back in insertion order; pages go by position.
        return pagesDao.loadPages().orEmpty().sortedBy { it.position }
    }

    override suspend fun addPageAndMetrics(page: CockpitPage, metrics: List<Metric>) {
        // The new page goes one past the position returned by loadLastSavedPosition, e.g. 3 gives
        // 4; when that returns null the page gets position 1.
        val position = (pagesDao.loadLastSavedPosition() ?: 0) + 1
        val pageId = pagesDao.insertCockpitPage(
            CockpitPageEntity(
                page.ecuId,
                page.ecuType.value,
                page.ecuName,
                position
            )
        )

        // Metric positions follow list order from 0, and the id returned by the page insert is
        // narrowed with toInt for the metric rows.
        val pageMetrics = metrics.mapIndexed { index, metric ->
            CockpitPageMetricEntity(
                pageId.toInt(),
                gson.toJson(metric.response),
                metric.metricType,
                index
            )
        }

        pagesDao.insertCockpitPageMetrics(pageMetrics)
        Timber.tag(TAG).d("Save page for ${page.ecuType.value} with ${pageMetrics.size} metrics")
    }

    override suspend fun updatePageAndMetrics(ecuId: Int, pagePosition: Int, metrics: List<Metric>) {
        val pageId = pagesDao.loadPageId(ecuId, pagePosition)
            ?: throw NullPointerException("Cannot find page id for ecu id $ecuId and position $pagePosition")

        // The old metric rows are removed first, so the page ends up holding only the given list.
        pagesDao.deleteMetricsForPage(pageId)

        pagesDao.insertCockpitPageMetrics(
            metrics.mapIndexed { index, metric ->
                // A stored position overrides the list index
                val position = if (metric.metricPosition != -1) metric.metricPosition else index
                CockpitPageMetricEntity(
                    pageId,
                    gson.toJson(metric.response),
                    metric.metricType,
                    position
                )
            }
        )
    }

    override suspend fun updatePages(pages: List<CockpitPageInfo>) {
        // Every page id is looked up before any position changes. Two pages of one ECU swapping
        // positions 1 and 2 would otherwise have the second lookup find the page already moved.
        // The !! throws if a page is missing.
        pages.map { page ->
            Pair(
                pagesDao.loadPageId(page.ecuId, page.position)!!,
                page.newPosition
            )
        }.forEach { (pageId, pagePosition) ->
            pagesDao.updatePage(pagePosition, pageId)
        }
    }

    override suspend fun deletePage(ecuId: Int, pagePosition: Int) {
        val pageId = pagesDao.loadPageId(ecuId, pagePosition)
            ?: throw NullPointerException("Cannot find page id for ecu id $ecuId and position $pagePosition")
        // Remaining pages keep their positions; nothing is renumbered after a delete.
        pagesDao.deletePage(pageId)
        pagesDao.deleteMetricsForPage(pageId)
    }

    override suspend fun deleteAllPages() {
        // Both tables are cleared, so no metric rows are left without a page.
        pagesDao.deleteAllPages()
        pagesDao.deleteAllMetrics()
    }

    override suspend fun getMetricsForEcuIdAndPosition(ecuId: Int, pagePosition: Int): List<Metric> {
        val pageId = pagesDao.loadPageId(ecuId, pagePosition)
            ?: throw RuntimeException("Cannot load page id for ecu $ecuId and position $pagePosition")
        // Null rows from the DAO are dropped before decoding.
        val pageMetrics = pagesDao.loadMetricsForPage(pageId).orEmpty().filterNotNull()

        val metrics = mutableListOf<Metric?>()
        for (pageMetric in pageMetrics) {
            // An unknown type string gives null, and the final filterNotNull skips that metric.
            val metricResponse = when (pageMetric.metricType) {
                "simple_uds" -> gson.fromJson(pageMetric.metric, SimpleUdsMetricResponse::class.java)
                "simple_tp2.0" -> gson.fromJson(pageMetric.metric, SimpleTP20MetricResponse::class.java)
                "combined_tp2.0" -> gson.fromJson(pageMetric.metric, CombinedTP20MetricResponse::class.java)
                "combined_uds" -> gson.fromJson(pageMetric.metric, CombinedUdsMetricResponse::class.java)
                else -> null
            }

            // Copying the stored position onto the metric lets a later updatePageAndMetrics keep
            // that position instead of falling back to the list index.
            metrics += metricResponse?.toMetric()?.apply { metricPosition = pageMetric.metricPosition }
        }
        return metrics.filterNotNull()
    }

}
