/*
 * Declares the suspend storage contract for cockpit pages and their metrics, keyed by ECU id plus
 * page position. Callers add a page with its metrics, read or replace metrics for one key, reorder
 * via page infos, or delete one or all pages.
 */
package ru.cyleno.vagcockpit.domain.repository

import ru.cyleno.vagcockpit.data.local.db.entity.CockpitPageEntity
import ru.cyleno.vagcockpit.models.cockpit.CockpitPage
import ru.cyleno.vagcockpit.models.metrics.Metric
import ru.cyleno.vagcockpit.presentation.pages.sort.CockpitPageInfo

interface CockpitPagesRepository {

    suspend fun deletePage(ecuId: Int, pagePosition: Int)

    suspend fun deleteAllPages()

    suspend fun loadPages(): List<CockpitPageEntity>

    suspend fun getMetricsForEcuIdAndPosition(ecuId: Int, pagePosition: Int): List<Metric>

    suspend fun addPageAndMetrics(page: CockpitPage, metrics: List<Metric>)

    suspend fun updatePageAndMetrics(
        ecuId: Int,
        pagePosition: Int,
        metrics: List<Metric>
    )

    suspend fun updatePages(pages: List<CockpitPageInfo>)

}
