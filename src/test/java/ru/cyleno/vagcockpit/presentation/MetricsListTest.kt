/*
 * Drives the app under Robolectric through the metrics list that adds, edits and deletes cockpit
 * pages. CockpitPages writes a car's settings before launch, so setUpCar must come before open or
 * AppDriver.launch, then drives the page menu and list dialogs and reads the stored pages with
 * plain SQL. The tests tap rows of rv_ecu_metrics through the helpers in MetricsListTest, save,
 * and compare both the pager's ECU ids and the stored pages, so a change on screen that was not
 * saved fails them.
 */
package ru.cyleno.vagcockpit.presentation

import android.content.DialogInterface
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ru.cyleno.obd.core.ConnectionType
import ru.cyleno.obd.core.EcuProtocol.TP2_0
import ru.cyleno.obd.core.EcuProtocol.UDS
import ru.cyleno.obd_connection.wifi.WiFiAddress
import ru.cyleno.vagcockpit.AppDriver
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.di.modules.DatabaseModule
import ru.cyleno.vagcockpit.models.ecu.EcuType
import ru.cyleno.vagcockpit.models.ecu.EngineType
import ru.cyleno.vagcockpit.presentation.cockpit.CockpitFragment
import ru.cyleno.vagcockpit.presentation.cockpit.CockpitPagerAdapter
import ru.cyleno.vagcockpit.presentation.ecu.metrics.MetricsListFragment

/**
 * A car set up in an earlier run, PQ35 petrol turbo over Wi-Fi with its protocols defined
 * (instruments on UDS, engine and gearbox on TP2.0, Haldex on UDS), its cockpit and stored pages.
 */
internal object CockpitPages {

    /**
     * Writes the settings through the app's own preferences before any activity starts; the two
     * suspend updates run inside runBlocking so they finish before the protocols and address are
     * written, and the address is the loopback host on adapterPort.
     */
    fun setUpCar(adapterPort: Int = 35001) = with(AppDriver.preferences()) {
        updateCarPlatform("PQ35")
        runBlocking {
            updateEngineType(EngineType.PETROL_TURBO)
            updateConnectionType(ConnectionType.WIFI)
        }
        setEcuTypeProtocol(
            EcuType.DASHBOARD to UDS, EcuType.ENGINE to TP2_0, EcuType.TRANSMISSION to TP2_0, EcuType.FWD to UDS
        )
        setEcuProtocolsDefined()
        updateWiFiAddress(WiFiAddress("127.0.0.1", adapterPort))
    }

    /** Starts the app; the cockpit shows the first-run pages: instruments (ECU 2) and engine (ECU 3). */
    fun open(): SingleActivity {
        val activity = AppDriver.launch().get()
        waitForCockpit(activity, pages = 2)
        return activity
    }

    /**
     * pages() gives an empty list while the pager or its CockpitPagerAdapter is not there yet, so
     * the wait keeps polling until both the screen and the page count match.
     */
    fun waitForCockpit(activity: SingleActivity, pages: Int) =
        AppDriver.waitUntil { AppDriver.currentScreen(activity) is CockpitFragment && pages(activity).size == pages }

    /** The ECU ids of the cockpit's pages, as the pager holds them. */
    fun pages(activity: SingleActivity) =
        (activity.findViewById<ViewPager2>(R.id.pager)?.adapter as? CockpitPagerAdapter)?.getPages().orEmpty().map { it.ecuId }

    /** Swipes to the page and opens its menu. */
    fun openMenu(activity: SingleActivity, page: Int) {
        // Jumps without the smooth scroll and idles so the page change is applied before the
        // options button is clicked; the menu counts as open once "Add page" shows.
        activity.findViewById<ViewPager2>(R.id.pager).setCurrentItem(page, false)
        AppDriver.idle()
        activity.findViewById<View>(R.id.iv_cockpit_options).performClick()
        AppDriver.waitForText(activity, "Add page")
    }

    /** The items of the list dialog on screen, once it shows. */
    fun dialogItems(): List<String> {
        // Only the latest dialog is read, and each item's label is its adapter item's toString.
        AppDriver.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        return (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
    }

    fun choose(item: String) {
        // The item's position in the dialog's adapter is the position clicked, with no view and an
        // id of 0.
        val index = dialogItems().indexOf(item)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, index, 0)
        AppDriver.idle()
    }

    /** The stored pages in position order: each page's ECU id and the names of its metrics, in order. */
    fun storedPages(): List<Pair<Int, List<String>>> =
        DatabaseModule().provideDatabase(RuntimeEnvironment.getApplication()).run {
            try {
                val db = openHelper.readableDatabase
                val pages = db.query("SELECT id, ecu_id FROM cockpit_page ORDER BY page_position").use {
                    // generateSequence stops at the first null, which moveToNext returning false
                    // produces, and use closes the cursor; the first-run cockpit gives two pairs
                    // with ECU ids 2 and 3.
                    generateSequence { if (it.moveToNext()) it.getInt(0) to it.getInt(1) else null }.toList()
                }
                pages.map { (id, ecuId) ->
                    val metrics = db.query(
                        "SELECT metric FROM cockpit_page_metric WHERE page_id = ? ORDER BY metric_position", arrayOf(id)
                    ).use { generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList() }
                    // Each metric row is stored as JSON, and only its "name" is kept for the
                    // comparison.
                    ecuId to metrics.map { JsonParser.parseString(it).asJsonObject["name"].asString }
                }
            } finally {
                close()
            }
        }
}

/**
 * The metrics list: it adds a page with the metrics chosen for an ECU, changes or deletes a page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp") // every metric row of an ECU fits on screen
class MetricsListTest {

    /** The rows on screen: each metric's name and whether it is checked. */
    private fun SingleActivity.metricRows(): List<Pair<String, Boolean>> {
        // Only laid-out children are read, which is why the class config gives every row room;
        // children without a name view are skipped.
        val list = findViewById<RecyclerView>(R.id.rv_ecu_metrics)
        return (0 until list.childCount).map { list.getChildAt(it) }.mapNotNull { row ->
            val name = row.findViewById<TextView>(R.id.txt_metric_name) ?: return@mapNotNull null
            name.text.toString() to row.findViewById<CheckBox>(R.id.cb_metric_selected).isChecked
        }
    }

    private fun SingleActivity.checkedMetrics() = metricRows().filter { it.second }.map { it.first }

    private fun SingleActivity.waitForMetrics() {
        // Needs both the metrics screen and at least one row, since the list may still be empty
        // when the screen first resumes.
        AppDriver.waitUntil { AppDriver.currentScreen(this) is MetricsListFragment && metricRows().isNotEmpty() }
        // The checks of an edited page follow the rows.
        AppDriver.idle(300)
    }

    /**
     * Taps in the given order; tapping a checked row unchecks it, which the delete test uses to
     * clear a page.
     */
    private fun SingleActivity.tapAll(vararg names: String) = names.forEach { AppDriver.tap(this, it) }

    /**
     * Compares with the latest toast only, so an earlier toast with the same text cannot satisfy a
     * later check.
     */
    private fun assertToast(text: String) = AppDriver.assertSoon(text) { ShadowToast.getTextOfLatestToast() }

    /** Menu → Add page → the ECU type → the ECU's row: its metrics list. */
    private fun SingleActivity.addPage(type: String, ecu: String) {
        CockpitPages.openMenu(this, 0)
        AppDriver.tap(this, "Add page")
        CockpitPages.choose(type)
        AppDriver.waitForText(this, ecu)
        AppDriver.tap(this, ecu)
        waitForMetrics()
    }

    /**
     * page is a pager position, not an ECU id: 1 is the engine page, ECU 3.
     */
    private fun SingleActivity.editPage(page: Int) {
        CockpitPages.openMenu(this, page)
        AppDriver.tap(this, "Edit page")
        waitForMetrics()
    }

    private fun SingleActivity.saveEdit() {
        AppDriver.tap(this, "Save")
        AppDriver.waitUntil { AppDriver.currentScreen(this) is CockpitFragment }
    }

    @Test
    fun anEcuChosenInTheListGetsAPageWithTheChosenMetrics() {
        CockpitPages.setUpCar()
        val activity = CockpitPages.open()
        // A new page starts with every row unchecked, as the next assertion checks.
        activity.addPage("Transmission", "DSG gearbox (TP2.0)")
        assertEquals(
            listOf("Gearbox oil temperature", "Clutch temperature", "Speed", "Engine speed").map { it to false },
            activity.metricRows()
        )

        activity.tapAll("Clutch temperature", "Speed")
        AppDriver.tap(activity, "Save")

        CockpitPages.waitForCockpit(activity, pages = 3)
        // The new page for ECU 5 is appended after the first-run pages 2 and 3.
        assertEquals(listOf(2, 3, 5), CockpitPages.pages(activity))
        assertEquals(5 to listOf("Clutch temperature", "Speed"), CockpitPages.storedPages().last())
    }

    @Test
    fun theChosenMetricsStayCheckedWhenTheScreenTurns() {
        CockpitPages.setUpCar()
        val controller = AppDriver.launch()
        CockpitPages.waitForCockpit(controller.get(), pages = 2)
        controller.get().addPage("Transmission", "DSG gearbox (TP2.0)")
        controller.get().tapAll("Clutch temperature", "Speed")

        // "+land" adds landscape to the current qualifiers, and recreate rebuilds the activity
        // under them, so the checks must survive recreation.
        RuntimeEnvironment.setQualifiers("+land")
        val turned = controller.recreate().get()
        turned.waitForMetrics()
        assertEquals(listOf("Clutch temperature", "Speed"), turned.checkedMetrics())
    }

    @Test
    fun editingAPageChangesItsMetricsAndNoOtherPages() {
        CockpitPages.setUpCar()
        val activity = CockpitPages.open()
        val instruments = CockpitPages.storedPages().first()
        activity.editPage(1)
        assertEquals(
            listOf("Engine speed", "Coolant temperature", "Battery voltage", "Intake air temperature", "Fuel pressure"),
            activity.checkedMetrics()
        )

        // Unchecks Engine speed and checks Boost pressure; the stored order then follows the list,
        // so Boost pressure lands before Fuel pressure rather than at the end.
        activity.tapAll("Engine speed", "Boost pressure")
        activity.saveEdit()

        val engine = 3 to listOf("Coolant temperature", "Battery voltage", "Intake air temperature", "Boost pressure", "Fuel pressure")
        // The instruments page, read before the edit, must be unchanged.
        assertEquals(listOf(instruments, engine), CockpitPages.storedPages())
    }

    @Test
    fun aPageEditedDownToNoMetricIsDeletedOnOk() {
        CockpitPages.setUpCar()
        val activity = CockpitPages.open()
        val instruments = CockpitPages.storedPages().first()

        // With no metric left, Save asks to delete the page; OK deletes that page alone.
        activity.editPage(1)
        // Every checked row is tapped once, leaving none checked.
        activity.tapAll(*activity.checkedMetrics().toTypedArray())
        AppDriver.tap(activity, "Save")
        AppDriver.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Delete this page?", confirm.findViewById<TextView>(android.R.id.message)!!.text.toString())
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Waits for the screen to leave the list before reading the database, so the deletion has
        // been stored.
        AppDriver.waitUntil { AppDriver.currentScreen(activity) !is MetricsListFragment }
        assertEquals(listOf(instruments), CockpitPages.storedPages())
    }

    @Test
    fun aPageTakesOneToEightMetrics() {
        CockpitPages.setUpCar()
        val activity = CockpitPages.open()
        activity.addPage("Engine", "1.8 TFSI engine (TP2.0)")

        AppDriver.tap(activity, "Save")
        assertToast("Select at least one metric")

        // The first nine rows by screen order; the ECU must show at least nine for the limit to be
        // reached.
        val nine = activity.metricRows().map { it.first }.take(9)
        activity.tapAll(*nine.toTypedArray())
        AppDriver.tap(activity, "Save")
        assertToast("Too many metrics selected")
        assertTrue(AppDriver.currentScreen(activity) is MetricsListFragment)
        // The rejected save stored nothing: still the two first-run pages.
        assertEquals(2, CockpitPages.storedPages().size)

        // Unchecking the ninth leaves eight, which is accepted and stored in row order.
        activity.tapAll(nine.last())
        AppDriver.tap(activity, "Save")
        CockpitPages.waitForCockpit(activity, pages = 3)
        assertEquals(3 to nine.take(8), CockpitPages.storedPages().last())
    }
}
