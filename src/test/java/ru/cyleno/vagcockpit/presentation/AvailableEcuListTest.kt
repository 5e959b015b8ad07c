package ru.cyleno.vagcockpit.presentation

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.cyleno.vagcockpit.AppDriver
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.TestServer
import ru.cyleno.vagcockpit.models.ecu.EcuType
import ru.cyleno.vagcockpit.navigation.screens.SelectPlatform
import ru.cyleno.vagcockpit.presentation.ecu.metrics.MetricsListFragment
import ru.cyleno.vagcockpit.presentation.menu.MenuFragment

/**
 * The available-ECU list behind Add page: the ECUs of the chosen type that fit the car, or every
 * ECU; and Select platform when no platform is chosen yet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp") // every ECU row fits on screen
class AvailableEcuListTest {

    private val preferences = AppDriver.preferences()

    /** The bundled ECU data plus two engines that do not fit the car: an MQB one and a PQ35 diesel. */
    private fun dataWithOtherEngines(): String {
        val dir = Files.createTempDirectory("ecu-data").toFile()
        File("src/main/assets").copyRecursively(dir)
        val engine = File(dir, "ecu/engine_tp20.json").readText()
        File(dir, "ecu/mqb_engine.json").writeText(
            engine.replace("\"id\": 3", "\"id\": 7").replace("PQ35", "MQB").replace("1.8 TFSI", "MQB 1.8 TFSI")
        )
        File(dir, "ecu/diesel_engine.json").writeText(
            engine.replace("\"id\": 3", "\"id\": 8").replace("petrol_turbo", "diesel").replace("1.8 TFSI", "2.0 TDI")
        )
        return dir.path
    }

    private val bundledEcus = listOf(
        "Instrument cluster (TP2.0)", "Instrument cluster (UDS)", "1.8 TFSI engine (TP2.0)",
        "1.8 TFSI engine (UDS)", "DSG gearbox (TP2.0)", "Haldex coupling (UDS)"
    )

    /** The descriptions of the listed ECUs. */
    private fun SingleActivity.listedEcus(): List<String> {
        val list = findViewById<RecyclerView>(R.id.rv_ecu_list)
        return (0 until list.childCount).mapNotNull {
            list.getChildAt(it).findViewById<TextView>(R.id.txt_ecu_description)?.text?.toString()
        }
    }

    private fun SingleActivity.openAddPage() {
        CockpitPages.openMenu(this, 0)
        AppDriver.tap(this, "Add page")
    }

    @Test
    fun theEcusOfAChosenTypeAreThoseOfTheCarsPlatformProtocolAndEngine() = TestServer(dataDir = dataWithOtherEngines()).use {
        CockpitPages.setUpCar()
        val activity = CockpitPages.open()
        activity.openAddPage()
        assertEquals(listOf("Dashboard", "Engine", "Transmission", "All wheel drive", "Select manually"), CockpitPages.dialogItems())

        CockpitPages.choose("Engine")

        // Not the UDS engine (the engine answers TP2.0), the MQB one nor the diesel.
        AppDriver.waitForText(activity, "Platform: PQ35")
        assertEquals(
            listOf("Available ECUs", "Engine", "1.8 TFSI engine (TP2.0)", "Protocol: TP2.0", "Platform: PQ35"),
            AppDriver.screenTexts(AppDriver.currentScreen(activity)!!.requireView())
        )
    }

    @Test
    fun whenNoEcuFitsSelectManuallyListsEveryEcu() = TestServer(dataDir = dataWithOtherEngines()).use {
        CockpitPages.setUpCar()
        // The protocols definition found no Haldex.
        preferences.setEcuTypeProtocol(EcuType.FWD to null)
        val activity = CockpitPages.open()
        activity.openAddPage()
        CockpitPages.choose("All wheel drive")
        AppDriver.waitForText(activity, "No ECUs found for the selected platform")

        AppDriver.tap(activity, "Select manually")

        // Every ECU of every platform, engine type and protocol.
        AppDriver.waitForText(activity, "MQB 1.8 TFSI engine (TP2.0)")
        assertEquals(
            (bundledEcus + "MQB 1.8 TFSI engine (TP2.0)" + "2.0 TDI engine (TP2.0)").sorted(),
            activity.listedEcus().sorted()
        )
    }

    @Test
    fun addPageWithoutAPlatformAsksForItFirst() {
        CockpitPages.setUpCar()
        val activity = CockpitPages.open()
        // The pages come from an earlier run; no platform is stored.
        preferences.updateCarPlatform(null)
        activity.openAddPage()

        AppDriver.waitForText(activity, "PQ25 / PQ35 / PQ46")
        AppDriver.tap(activity, "PQ25 / PQ35 / PQ46")

        // Back in the menu, Add page goes on to the platform's ECU types.
        AppDriver.waitUntil { AppDriver.currentScreen(activity) is MenuFragment }
        assertEquals("PQ35", preferences.carPlatform)
        AppDriver.tap(activity, "Add page")
        assertEquals(listOf("Dashboard", "Engine", "Transmission", "All wheel drive", "Select manually"), CockpitPages.dialogItems())
    }

    @Test
    fun aPlatformChosenForANewPageLeadsToItsEcus() {
        CockpitPages.setUpCar()
        val activity = CockpitPages.open()
        preferences.updateCarPlatform(null)
        // What the manual choice of Add page opens when no platform is stored.
        activity.cicerone.router.navigateTo(SelectPlatform(addPage = true))
        AppDriver.waitForText(activity, "PQ25 / PQ35 / PQ46")

        AppDriver.tap(activity, "PQ25 / PQ35 / PQ46")

        AppDriver.waitForText(activity, "Haldex coupling (UDS)")
        assertEquals("PQ35", preferences.carPlatform)
        assertEquals(bundledEcus.sorted(), activity.listedEcus().sorted())
        AppDriver.tap(activity, "Haldex coupling (UDS)")
        AppDriver.waitUntil { AppDriver.currentScreen(activity) is MetricsListFragment }
        AppDriver.waitForText(activity, "Haldex clutch lock")
        AppDriver.tap(activity, "Haldex clutch lock")
        AppDriver.tap(activity, "Save")
        CockpitPages.waitForCockpit(activity, pages = 3)
        assertEquals(6 to listOf("Haldex clutch lock"), CockpitPages.storedPages().last())
    }
}
