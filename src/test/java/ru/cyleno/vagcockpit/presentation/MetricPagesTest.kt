package ru.cyleno.vagcockpit.presentation

import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.gson.JsonParser
import java.io.File
import java.net.ServerSocket
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.cyleno.obd.core.EcuProtocol
import ru.cyleno.obd.core.EcuProtocol.TP2_0
import ru.cyleno.obd.core.EcuProtocol.UDS
import ru.cyleno.vagcockpit.AppDriver
import ru.cyleno.vagcockpit.AppDriver.assertSoon
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.data.local.db.CockpitDatabase
import ru.cyleno.vagcockpit.data.local.db.entity.CockpitPageEntity
import ru.cyleno.vagcockpit.data.local.db.entity.CockpitPageMetricEntity
import ru.cyleno.vagcockpit.di.modules.DatabaseModule
import ru.cyleno.vagcockpit.navigation.screens.MetricSettings
import ru.cyleno.vagcockpit.presentation.EnginePage.storedMetrics
import ru.cyleno.vagcockpit.presentation.EnginePage.text
import ru.cyleno.vagcockpit.presentation.EnginePage.tile
import ru.cyleno.vagcockpit.presentation.EnginePage.tileNames
import ru.cyleno.vagcockpit.presentation.EnginePage.value
import ru.cyleno.vagcockpit.presentation.cockpit.CockpitFragment
import ru.cyleno.vagcockpit.presentation.cockpit.pages.other.OtherPageFragment
import ru.cyleno.vagcockpit.presentation.ecu.metrics.MetricsListFragment
import ru.cyleno.vagcockpit.presentation.settings.metrics.MetricsSettingsFragment
import standin.Car
import standin.Elm327

/**
 * The engine page of a connected cockpit (the second page), its tiles and the app's database, for
 * the metric page tests.
 */
internal object EnginePage {

    /** A car set up for the WiFi adapter and connected; the user swipes to the engine page. */
    fun open(adapter: ServerSocket, protocol: EcuProtocol): SingleActivity {
        val activity = Cockpits.open(adapter.localPort, protocol)
        Cockpits.connect(activity)
        // Without the smooth scroll, whose frames Robolectric's paused looper may leave unfinished.
        activity.findViewById<ViewPager2>(R.id.pager).setCurrentItem(1, false)
        // The engine page with the engine's readings, its first tile the rpm: until the service
        // has moved to the engine, the dashboard's readings that share a TP2.0 id land here too.
        AppDriver.waitUntil(30_000) { tileNames(activity).firstOrNull() == "RPM" && hasReadings(activity) }
        return activity
    }

    fun metricsList(activity: SingleActivity): RecyclerView? =
        (AppDriver.currentScreen(activity) as? CockpitFragment)?.childFragmentManager?.fragments
            ?.filterIsInstance<OtherPageFragment>()?.singleOrNull { it.isResumed }
            ?.view?.findViewById(R.id.rv_metrics)

    /** The tiles on the page in their order, by the name each shows. */
    fun tiles(activity: SingleActivity): List<Pair<String, View>> {
        val list = metricsList(activity) ?: return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it) }
            .sortedBy { list.getChildAdapterPosition(it) }
            .map { it.text(R.id.txt_simple_metric_name) to it }
    }

    fun tileNames(activity: SingleActivity) = tiles(activity).map { it.first }

    fun tile(activity: SingleActivity, name: String) = tiles(activity).first { it.first == name }.second

    fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    fun View.value() = text(R.id.txt_simple_metric_value)

    /** Waits until each tile shows a reading. */
    fun waitForReadings(activity: SingleActivity) = AppDriver.waitUntil(30_000) { hasReadings(activity) }

    private fun hasReadings(activity: SingleActivity) =
        tiles(activity).run { isNotEmpty() && filter { it.first != "Add metric" }.none { it.second.value() == "- - -" } }

    /**
     * Runs the main looper's tasks one at a time until the condition holds: the app's threads move
     * the looper's clock on, so a whole animation can pass within one idle.
     */
    fun stepUntil(condition: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(10_000) {
            if (condition()) return
            if (looper.nextScheduledTaskTime == Duration.ZERO) AppDriver.idle(10) else looper.runOneTask()
        }
        fail("Not reached")
    }

    /** The app's database, as the app opens it. */
    fun <T> database(block: suspend CockpitDatabase.() -> T): T {
        val database = DatabaseModule().provideDatabase(RuntimeEnvironment.getApplication())
        return try {
            runBlocking { database.block() }
        } finally {
            database.close()
        }
    }

    /** The metric ids stored for the page of the ECU type, in their stored order. */
    fun storedMetrics(ecuType: String): List<String> = database {
        val page = cockpitPagesDao().loadPages()!!.single { it.ecuType == ecuType }
        cockpitPagesDao().loadMetricsForPage(page.id)!!.filterNotNull().sortedBy { it.metricPosition }
            .map { JsonParser.parseString(it.metric).asJsonObject["id"].asString }
    }
}

/**
 * The cockpit's metric pages: the engine page's tiles with the car's live readings, the add tile,
 * the oil level bar and reordering by drag.
 */
@RunWith(RobolectricTestRunner::class)
class MetricPagesTest {

    @Test
    fun theEnginePageShowsTheCarsReadingsAndTheRpmMaximum() = Elm327.listen(Car(), 0).use { adapter ->
        val activity = EnginePage.open(adapter, TP2_0)
        assertEquals(listOf("RPM", "Coolant", "Battery", "Intake air", "Fuel pressure", "Add metric"), tileNames(activity))
        assertEquals(
            listOf("90 °C", "14.1 V", "32 °C", "50.0 bar"),
            listOf("Coolant", "Battery", "Intake air", "Fuel pressure").map {
                tile(activity, it).run { "${value()} ${text(R.id.txt_simple_metric_unit)}" }
            }
        )
        // The rpm follows the drive (2200 ± 1200), and its tile keeps the highest reading.
        val rpm = tile(activity, "RPM")
        val first = rpm.value()
        AppDriver.waitUntil { rpm.value() != first }
        assertTrue(rpm.value().toInt() in 1000..3400)
        assertEquals("Max", rpm.text(R.id.txt_max_or_min_value_title))
        assertTrue(rpm.text(R.id.txt_max_or_min_value).toInt() >= maxOf(first.toInt(), rpm.value().toInt()))
        // Metrics that do not ask for it show no maximum.
        assertEquals(View.INVISIBLE, tile(activity, "Coolant").findViewById<View>(R.id.max_min_value_container).visibility)
    }

    @Test
    fun theAddTileAddsTheOilLevelShownAsABarUnlessTurnedOff() = Elm327.listen(Car(), 0).use { adapter ->
        val activity = EnginePage.open(adapter, UDS)
        val dashboardMetrics = storedMetrics("dashboard")
        AppDriver.tap(activity, "Add metric")
        AppDriver.waitUntil { AppDriver.currentScreen(activity) is MetricsListFragment }
        // The ECU's ten metrics, the page's checked; the oil levels are the last two.
        val rows = activity.findViewById<RecyclerView>(R.id.rv_ecu_metrics)
        AppDriver.waitUntil { rows.adapter?.itemCount == 10 }
        rows.scrollToPosition(9)
        AppDriver.idle()
        AppDriver.tap(activity, "Oil level")
        AppDriver.tap(activity, "Oil level warning")
        AppDriver.tap(activity, "Save")
        AppDriver.waitUntil { AppDriver.currentScreen(activity) is CockpitFragment && "Oil level" in tileNames(activity) }

        // One tile for both: the warning level and the level (40 and 70 mm), the bar filled to the level.
        assertEquals(listOf("RPM", "Coolant", "Battery", "Intake air", "Fuel pressure", "Oil level", "Add metric"), tileNames(activity))
        val bar = tile(activity, "Oil level")
        assertSoon("40/70 mm") { "${bar.value()} ${bar.text(R.id.txt_simple_metric_unit)}" }
        bar.findViewById<LinearProgressIndicator>(R.id.oil_level).run {
            assertEquals(listOf(40, 70, 90), listOf(min, progress, max))
        }
        assertEquals(
            listOf("rpm", "coolant", "battery_voltage", "input_air_temp", "fuel_pressure", "oil_level_fact", "oil_level_warning"),
            storedMetrics("engine")
        )
        // The instruments page keeps its metrics.
        assertEquals(dashboardMetrics, storedMetrics("dashboard"))

        // With the bar turned off in Metrics settings, each level has its own tile.
        activity.cicerone.router.navigateTo(MetricSettings())
        AppDriver.waitUntil { AppDriver.currentScreen(activity) is MetricsSettingsFragment }
        val barSwitch = activity.findViewById<CompoundButton>(R.id.oil_level_bar_switch)
        AppDriver.waitUntil { barSwitch.isChecked }
        barSwitch.performClick()
        AppDriver.waitUntil { runBlocking { !AppDriver.preferences().getBoolean("pref_oil_level_as_bar", true) } }
        activity.onBackPressedDispatcher.onBackPressed()
        AppDriver.waitUntil { "Oil warning" in tileNames(activity) }
        EnginePage.waitForReadings(activity)
        assertEquals(
            listOf("70 mm", "40 mm"),
            listOf("Oil level", "Oil warning").map { tile(activity, it).run { "${value()} ${text(R.id.txt_simple_metric_unit)}" } }
        )
    }

    /** Drags one tile over another and drops it, calling the page's touch callback as ItemTouchHelper does. */
    private fun drag(activity: SingleActivity, from: String, to: String): View {
        val list = EnginePage.metricsList(activity)!!
        val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        val dragged = list.getChildViewHolder(tile(activity, from))
        val target = list.getChildViewHolder(tile(activity, to))
        // The long press picks the tile up; the finger carries it over the target.
        callback.onSelectedChanged(dragged, ItemTouchHelper.ACTION_STATE_DRAG)
        val dx = (target.itemView.left - dragged.itemView.left).toFloat()
        val dy = (target.itemView.top - dragged.itemView.top).toFloat()
        callback.onChildDraw(Canvas(), list, dragged, dx, dy, ItemTouchHelper.ACTION_STATE_DRAG, true)
        assertTrue(callback.onMove(list, dragged, target))
        // The release: the tile settles back into its cell, then its view is cleared.
        callback.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE)
        callback.onChildDraw(Canvas(), list, dragged, 0f, 0f, ItemTouchHelper.ACTION_STATE_DRAG, false)
        callback.clearView(list, dragged)
        return dragged.itemView
    }

    @Test
    fun draggingATileReordersThePageAndTheOrderIsStored() = Elm327.listen(Car(), 0).use { adapter ->
        val activity = EnginePage.open(adapter, TP2_0)
        val dropped = drag(activity, from = "RPM", to = "Coolant")
        assertSoon(listOf("Coolant", "RPM", "Battery", "Intake air", "Fuel pressure", "Add metric")) { tileNames(activity) }
        // The dropped tile lies flat in its cell again.
        assertEquals(listOf(0f, 0f, 0f), listOf(dropped.translationX, dropped.translationY, dropped.elevation))
        assertSoon(listOf("coolant", "rpm", "battery_voltage", "input_air_temp", "fuel_pressure")) { storedMetrics("engine") }
    }

    /** The instruments and engine pages (UDS) stored as the app stores them, the engine's with these metrics. */
    private fun storePages(engineMetrics: List<String>) = EnginePage.database {
        listOf("dashboard_uds.json" to null, "engine_uds.json" to engineMetrics).forEachIndexed { index, (file, ids) ->
            val ecu = JsonParser.parseString(File("src/main/assets/ecu/$file").readText()).asJsonObject
            val pageId = cockpitPagesDao().insertCockpitPage(
                CockpitPageEntity(ecu["id"].asInt, ecu["type"].asString, ecu["name"].asString, index + 1)
            ).toInt()
            val metrics = ecu["uds_metrics"].asJsonObject["simple"].asJsonArray.map { it.asJsonObject }.associateBy { it["id"].asString }
            val chosen = ids?.map { metrics.getValue(it) } ?: metrics.values.toList()
            cockpitPagesDao().insertCockpitPageMetrics(
                chosen.mapIndexed { position, metric -> CockpitPageMetricEntity(pageId, metric.toString(), "simple_uds", position) }
            )
        }
    }

    @Test
    fun aTileDraggedBehindTheOilBarMovesItself() = Elm327.listen(Car(), 0).use { adapter ->
        // The oil warning stands before the oil level, as the user can leave them with the bar
        // turned off; with the bar on, both make one tile.
        storePages(listOf("rpm", "oil_level_warning", "coolant", "oil_level_fact", "battery_voltage", "input_air_temp", "fuel_pressure"))
        val activity = EnginePage.open(adapter, UDS)
        assertEquals(listOf("RPM", "Oil level", "Coolant", "Battery", "Intake air", "Fuel pressure", "Add metric"), tileNames(activity))

        drag(activity, from = "Fuel pressure", to = "Intake air")
        assertSoon(listOf("RPM", "Oil level", "Coolant", "Battery", "Fuel pressure", "Intake air", "Add metric")) { tileNames(activity) }
        assertSoon(
            listOf("rpm", "oil_level_warning", "coolant", "oil_level_fact", "battery_voltage", "fuel_pressure", "input_air_temp")
        ) { storedMetrics("engine") }
    }
}
