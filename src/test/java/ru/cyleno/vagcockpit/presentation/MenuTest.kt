package ru.cyleno.vagcockpit.presentation

import android.app.Dialog
import android.app.NotificationManager
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.cyleno.obd.core.EcuProtocol.TP2_0
import ru.cyleno.vagcockpit.AppDriver
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.di.modules.DatabaseModule
import ru.cyleno.vagcockpit.models.cockpit.CockpitPage
import ru.cyleno.vagcockpit.presentation.cockpit.CockpitFragment
import ru.cyleno.vagcockpit.presentation.cockpit.CockpitPagerAdapter
import ru.cyleno.vagcockpit.presentation.menu.MenuFragment
import ru.cyleno.vagcockpit.presentation.pages.sort.ItemMoveTouchCallback
import ru.cyleno.vagcockpit.presentation.pages.sort.SortPagesFragment
import standin.Car
import standin.Elm327

/**
 * The cockpit's menu: which items it offers, and where each of its page items leads.
 */
@RunWith(RobolectricTestRunner::class)
class MenuTest {

    /** The cockpit of a PQ35 car on the WiFi adapter, with its first-run pages: instruments, engine. */
    private fun cockpit(adapter: ServerSocket): SingleActivity = Cockpits.open(adapter.localPort, TP2_0)

    private fun connect(activity: SingleActivity) = Cockpits.connect(activity)

    private fun pages(activity: SingleActivity): List<CockpitPage> =
        (activity.findViewById<ViewPager2>(R.id.pager)?.adapter as? CockpitPagerAdapter)?.getPages().orEmpty()

    /** Swipes the cockpit to the page at [index] and opens the menu from its options button. */
    private fun openMenu(activity: SingleActivity, index: Int) {
        activity.findViewById<ViewPager2>(R.id.pager).setCurrentItem(index, false)
        AppDriver.idle()
        activity.findViewById<View>(R.id.iv_cockpit_options).performClick()
        AppDriver.waitUntil { AppDriver.currentScreen(activity) is MenuFragment && menuItems(activity).isNotEmpty() }
    }

    /** The menu's items as shown, each with whether it can be tapped. */
    private fun menuItems(activity: SingleActivity): Map<String, Boolean> {
        val list = activity.findViewById<RecyclerView>(R.id.rv_menu) ?: return emptyMap()
        return (0 until list.childCount).map { list.getChildAt(it) }.associate { cell ->
            AppDriver.screenTexts(cell).single() to cell.findViewById<View>(R.id.cell_wrapper).isEnabled
        }
    }

    private fun dialog(): Dialog = ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }

    private fun back(activity: SingleActivity) {
        activity.onBackPressedDispatcher.onBackPressed()
        AppDriver.waitUntil { AppDriver.currentScreen(activity) is CockpitFragment && pages(activity).isNotEmpty() }
    }

    @Test
    fun itemsDependOnTheConnectionAndThePage() = Elm327.listen(Car(), 0).use { adapter ->
        val activity = cockpit(adapter)
        val always = listOf("Settings", "Add page", "Delete page", "Order pages", "VK group", "Read errors", "Steering wheel")

        // Disconnected, on the instruments page: no editing, no charts, nothing to disconnect.
        openMenu(activity, 0)
        assertEquals(
            always.associateWith { true } + mapOf("Edit page" to false, "Charts" to false, "Disconnect" to false),
            menuItems(activity)
        )

        // Connected, on the engine page: everything but the debug commands.
        back(activity)
        connect(activity)
        openMenu(activity, 1)
        assertEquals(
            always.associateWith { true } + mapOf("Edit page" to true, "Charts" to true, "Disconnect" to true),
            menuItems(activity)
        )
    }

    @Test
    fun deletePageAsksFirstAndDeletesOnlyOnOk() = Elm327.listen(Car(), 0).use { adapter ->
        val activity = cockpit(adapter)
        openMenu(activity, 1)

        // Cancel keeps the page and the menu.
        AppDriver.tap(activity, "Delete page")
        assertEquals(listOf("Delete this page?", "Cancel", "OK"), AppDriver.screenTexts(dialog().window!!.decorView))
        (dialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        AppDriver.idle(500)
        assertTrue(AppDriver.currentScreen(activity) is MenuFragment)
        assertEquals(listOf("Instruments", "Engine"), storedPages().map { it.first })

        AppDriver.tap(activity, "Delete page")
        (dialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The cockpit may first show the pages it held before the delete, then the stored ones.
        AppDriver.waitUntil { AppDriver.currentScreen(activity) is CockpitFragment && pages(activity).size == 1 }
        assertEquals(listOf("Instruments"), pages(activity).map { it.ecuName })
        assertEquals(listOf("Instruments"), storedPages().map { it.first })
    }

    /** On a tall screen, so that both rows show at once (the instruments' row lists nine readings). */
    @Test
    @Config(qualifiers = "h1000dp")
    fun orderPagesStoresTheDraggedOrderAndRebuildsTheCockpit() = Elm327.listen(Car(), 0).use { adapter ->
        val activity = cockpit(adapter)
        val cockpitBefore = AppDriver.currentScreen(activity)
        openMenu(activity, 0)
        AppDriver.tap(activity, "Order pages")
        AppDriver.waitUntil { AppDriver.currentScreen(activity) is SortPagesFragment && sortRows(activity).size == 2 }
        assertEquals(listOf("Instruments", "Engine"), sortRows(activity))

        // Drag the instruments onto the engine, as ItemTouchHelper reports the move.
        val list = activity.findViewById<RecyclerView>(R.id.rv_pages)
        ItemMoveTouchCallback().onMove(list, list.findViewHolderForAdapterPosition(0)!!, list.findViewHolderForAdapterPosition(1)!!)
        AppDriver.idle()
        assertEquals(listOf("Engine", "Instruments"), sortRows(activity))

        AppDriver.tap(activity, "Save")
        AppDriver.waitUntil {
            AppDriver.currentScreen(activity).let { it is CockpitFragment && it !== cockpitBefore } && pages(activity).isNotEmpty()
        }
        assertEquals(listOf("Engine", "Instruments"), pages(activity).map { it.ecuName })
        assertEquals(listOf("Instruments" to 2, "Engine" to 1), storedPages())
    }

    @Test
    fun disconnectStopsTheServiceAndReturnsToTheCockpit() = Elm327.listen(Car(), 0).use { adapter ->
        val activity = cockpit(adapter)
        connect(activity)
        // The OBD service's notification goes with the service.
        val notifications = shadowOf(activity.getSystemService(NotificationManager::class.java))
        assertEquals(1, notifications.size())
        openMenu(activity, 0)
        AppDriver.tap(activity, "Disconnect")
        AppDriver.waitUntil { AppDriver.currentScreen(activity) is CockpitFragment }
        AppDriver.waitForText(activity, "Not connected")
        AppDriver.waitForText(activity, "Connect")
        assertEquals(0, notifications.size())
    }

    private fun sortRows(activity: SingleActivity): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.rv_pages) ?: return emptyList()
        return (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it) }
            .map { it.itemView.findViewById<TextView>(R.id.txt_page_title).text.toString() }
    }

    /** The pages stored, by name and position, in the order they were added. */
    private fun storedPages(): List<Pair<String?, Int>> {
        val database = DatabaseModule().provideDatabase(RuntimeEnvironment.getApplication())
        return try {
            runBlocking { database.cockpitPagesDao().loadPages().orEmpty().map { it.ecuName to it.position } }
        } finally {
            database.close()
        }
    }
}
