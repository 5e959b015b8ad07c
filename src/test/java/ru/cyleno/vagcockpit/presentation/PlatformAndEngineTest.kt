/*
 * Checks two settings screens: the platform list, built from the ECU data a TestServer serves, and
 * the engine type, whose change asks first and then deletes pages. Each test sets up the car,
 * opens settings, taps through the screen, and then checks the stored preference and, for the
 * engine type, the page types read straight from the app's database.
 */
package ru.cyleno.vagcockpit.presentation

import android.content.DialogInterface
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import ru.cyleno.vagcockpit.AppDriver
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.TestServer
import ru.cyleno.vagcockpit.di.modules.DatabaseModule
import ru.cyleno.vagcockpit.models.ecu.EngineType
import ru.cyleno.vagcockpit.presentation.SettingsScreens.openSettings
import ru.cyleno.vagcockpit.presentation.SettingsScreens.screenTexts
import ru.cyleno.vagcockpit.presentation.SettingsScreens.setUpCar
import ru.cyleno.vagcockpit.presentation.settings.SettingsFragment

@RunWith(RobolectricTestRunner::class)
class PlatformAndEngineTest {

    /**
     * Read after each action to check what the app stored.
     */
    private val preferences = AppDriver.preferences()

    /** The bundled ECU data plus one ECU of another platform, MQB. */
    private fun dataWithMqb(): String {
        // Copies the bundled assets to a temporary directory and adds one ECU file derived from
        // the dashboard file, with id 7 in place of 2 and every PQ35 replaced by MQB, so the list
        // gains a second platform.
        val dir = Files.createTempDirectory("ecu-data").toFile()
        File("src/main/assets").copyRecursively(dir)
        File(dir, "ecu/mqb_dashboard.json").writeText(
            File(dir, "ecu/dashboard_uds.json").readText().replace("\"id\": 2", "\"id\": 7").replace("PQ35", "MQB")
        )
        return dir.path
    }

    @Test
    fun platformsComeFromTheEcuDataAndAPickIsStored() = TestServer(dataDir = dataWithMqb()).use {
        setUpCar()
        val activity = openSettings()
        AppDriver.tap(activity, "Platform")
        AppDriver.waitForText(activity, "MQB")
        assertEquals(listOf("Platform", "MQB", "PQ25 / PQ35 / PQ46"), screenTexts(activity))

        AppDriver.tap(activity, "MQB")
        AppDriver.waitUntil { AppDriver.currentScreen(activity) is SettingsFragment }

        assertEquals("MQB", preferences.carPlatform)
    }

    /**
     * Opens the app's database for one read of the stored pages' ECU types and closes it in
     * finally; no pages gives an empty list.
     */
    private fun pageTypes() = DatabaseModule().provideDatabase(RuntimeEnvironment.getApplication()).run {
        try {
            runBlocking { cockpitPagesDao().loadPages().orEmpty().map { it.ecuType } }
        } finally {
            close()
        }
    }

    /**
     * Returns a list rather than one title, so a state with no row or several rows checked fails
     * the comparison.
     */
    private fun SingleActivity.checkedEngineType() =
        listOf(R.id.item_diesel, R.id.item_petrol_atmo, R.id.item_petrol_turbo)
            .map { findViewById<android.view.View>(it) }
            .filter { it.findViewById<RadioButton>(R.id.radio_button).isChecked }
            .map { it.findViewById<TextView>(R.id.txt_title).text.toString() }

    /** Taps the engine type and answers the confirmation with the button. */
    private fun SingleActivity.pickEngineType(title: String, button: Int): String {
        // The dialog's message is returned for the caller to check; the idle after the click lets
        // the chosen answer take effect before the caller's assertions.
        AppDriver.tap(this, title)
        AppDriver.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        dialog.getButton(button).performClick()
        AppDriver.idle(500)
        return message
    }

    // On first run the pick is saved at once and leads to the connection type: FirstRunTest.
    @Test
    fun changingTheEngineTypeAsksThenDeletesTheEnginePages() {
        setUpCar()
        val activity = openSettings()
        assertEquals(listOf("dashboard", "engine"), pageTypes())
        AppDriver.tap(activity, "Engine type")
        AppDriver.waitUntil { activity.checkedEngineType() == listOf("Petrol turbo") }

        // Cancel keeps the type and the pages.
        val question = activity.pickEngineType("Diesel", DialogInterface.BUTTON_NEGATIVE)
        assertEquals("All pages will be deleted. Continue?", question)
        assertEquals(listOf("Petrol turbo"), activity.checkedEngineType())
        assertEquals(EngineType.PETROL_TURBO, preferences.getEngineType())
        assertEquals(listOf("dashboard", "engine"), pageTypes())

        // OK stores the type, deletes the engine page (the data has no diesel engine to replace it) and exits.
        activity.pickEngineType("Diesel", DialogInterface.BUTTON_POSITIVE)
        AppDriver.waitUntil { AppDriver.currentScreen(activity) is SettingsFragment }
        assertEquals(EngineType.DIESEL, preferences.getEngineType())
        assertEquals(listOf("dashboard"), pageTypes())
    }
}
