/*
 * Exercises the cockpit pages DAO on the database that DatabaseModule builds for the Robolectric
 * application. The first test inserts a page with two metrics, reads them back, moves the page and
 * deletes it; the second tells two pages of one ECU apart by position. JUnit creates a new
 * instance for each test, so each test gets its own database from the field, closed afterwards.
 */
package ru.cyleno.vagcockpit.data.local.db

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.cyleno.vagcockpit.data.local.db.entity.CockpitPageEntity
import ru.cyleno.vagcockpit.data.local.db.entity.CockpitPageMetricEntity
import ru.cyleno.vagcockpit.di.modules.DatabaseModule

@RunWith(RobolectricTestRunner::class)
class PagesDaoTest {

    private val database = DatabaseModule().provideDatabase(RuntimeEnvironment.getApplication())
    private val dao = database.cockpitPagesDao()

    @After
    fun close() = database.close()

    @Test
    fun pageWithMetricsRoundTrip() = runBlocking {
        // Builds a page for ECU 7, type engine, name Engine, at position 1. The insert returns the
        // row id as a Long, which becomes the Int foreign key of the metrics.
        val pageId = dao.insertCockpitPage(CockpitPageEntity(7, "engine", "Engine", 1)).toInt()
        dao.insertCockpitPageMetrics(
            listOf(
                CockpitPageMetricEntity(pageId, "{\"id\":\"rpm\"}", "simple_uds", 0),
                CockpitPageMetricEntity(pageId, "{\"id\":\"speed\"}", "simple_uds", 1),
            )
        )

        val page = dao.loadPages()!!.single()
        assertEquals(listOf(7, "engine", "Engine", 1, pageId), listOf(page.ecuId, page.ecuType, page.ecuName, page.position, page.id))
        assertEquals(pageId, dao.loadPageId(7, 1))
        // With one page at position 1 this is 1, after the move it is 3, and with no pages it is
        // null.
        assertEquals(1, dao.loadLastSavedPosition())
        assertEquals(listOf("{\"id\":\"rpm\"}", "{\"id\":\"speed\"}"), dao.loadMetricsForPage(pageId)!!.map { it!!.metric })

        dao.updatePage(pagePosition = 3, id = pageId)
        assertEquals(3, dao.loadLastSavedPosition())

        // Deleting the page drops its metrics through the foreign key.
        dao.deletePage(pageId)
        assertTrue(dao.loadPages()!!.isEmpty())
        // The metrics are gone without being deleted themselves, so the foreign key cascade did
        // the work.
        assertTrue(dao.loadMetricsForPage(pageId)!!.isEmpty())
        assertNull(dao.loadLastSavedPosition())
    }

    @Test
    fun twoPagesOfOneEcuAreToldApartByPosition() = runBlocking {
        val first = dao.insertCockpitPage(CockpitPageEntity(7, "engine", "Engine", 1)).toInt()
        val second = dao.insertCockpitPage(CockpitPageEntity(7, "engine", "Engine", 2)).toInt()
        dao.insertCockpitPageMetrics(
            listOf(
                CockpitPageMetricEntity(first, "{\"id\":\"rpm\"}", "simple_uds", 0),
                CockpitPageMetricEntity(second, "{\"id\":\"speed\"}", "simple_uds", 0),
            )
        )

        // Both pages share ECU 7, so only the position, 2, picks the second page.
        assertEquals(second, dao.loadPageId(7, 2))
        // Returns the number of rows deleted: the second page had one metric, and the first page's
        // metric stays.
        assertEquals(1, dao.deleteMetricsForPage(second))
        assertEquals(listOf("{\"id\":\"rpm\"}"), dao.loadMetricsForPage(first)!!.map { it!!.metric })
    }
}
