/*
 * Keeps cockpit pages, each with an ECU and a position, in cockpit_page, and the metrics placed on
 * them in cockpit_page_metric, linked by pageId. No foreign key joins the tables, so deleting a
 * page leaves its metrics until deleteMetricsForPage runs with the same id.
 */
package ru.cyleno.vagcockpit.data.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.cyleno.vagcockpit.data.local.db.entity.CockpitPageEntity
import ru.cyleno.vagcockpit.data.local.db.entity.CockpitPageMetricEntity

@Dao
interface PagesDao {

    /**
     * Returns the generated row id, which is the value metric rows use as pageId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCockpitPage(page: CockpitPageEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCockpitPageMetrics(metrics: List<CockpitPageMetricEntity>)

    /**
     * Deletes the metrics of the page with this id. Returns the count deleted.
     */
    @Query("DELETE FROM cockpit_page_metric WHERE pageId = :pageId")
    suspend fun deleteMetricsForPage(pageId: Int): Int

    @Query("DELETE FROM cockpit_page_metric")
    suspend fun deleteAllMetrics()

    /**
     * Changes only the position, leaving the ECU fields as stored.
     */
    @Query("UPDATE cockpit_page SET position = :pagePosition WHERE id = :id")
    suspend fun updatePage(
        pagePosition: Int,
        id: Int
    )

    @Query(value = "SELECT * FROM cockpit_page")
    suspend fun loadPages(): List<CockpitPageEntity>?

    @Query(value = "SELECT id FROM cockpit_page WHERE ecuId = :ecuId AND position = :pagePosition LIMIT 1")
    suspend fun loadPageId(ecuId: Int, pagePosition: Int): Int?

    @Query(value = "SELECT * FROM cockpit_page_metric WHERE pageId = :pageId")
    suspend fun loadMetricsForPage(pageId: Int): List<CockpitPageMetricEntity?>?

    @Query("SELECT position FROM cockpit_page ORDER BY position DESC LIMIT 1")
    suspend fun loadLastSavedPosition(): Int?

    @Query("DELETE FROM cockpit_page WHERE id = :pageId")
    suspend fun deletePage(pageId: Int)

    /**
     * Leaves cockpit_page_metric untouched, and deleteAllMetrics clears that table.
     */
    @Query("DELETE FROM cockpit_page")
    suspend fun deleteAllPages()
}
