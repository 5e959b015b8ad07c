package ru.cyleno.vagcockpit.presentation

import android.content.DialogInterface
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KClass
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ru.cyleno.obd.core.EcuProtocol
import ru.cyleno.obd_connection.wifi.WiFiAddress
import ru.cyleno.vagcockpit.AppDriver
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.di.modules.DatabaseModule
import ru.cyleno.vagcockpit.models.ecu.EcuType
import ru.cyleno.vagcockpit.presentation.SettingsScreens.openSettings
import ru.cyleno.vagcockpit.presentation.SettingsScreens.screenTexts
import ru.cyleno.vagcockpit.presentation.SettingsScreens.setUpCar
import ru.cyleno.vagcockpit.presentation.connection.types.SelectConnectionTypeFragment
import ru.cyleno.vagcockpit.presentation.ecu.interrogation.InterrogationEcuFragment
import ru.cyleno.vagcockpit.presentation.ecu.platforms.SelectPlatformFragment
import ru.cyleno.vagcockpit.presentation.engine.SelectEngineTypeFragment
import ru.cyleno.vagcockpit.presentation.log.list.LogFilesFragment
import ru.cyleno.vagcockpit.presentation.protocol.EcuProtocolDefinitionFragment
import ru.cyleno.vagcockpit.presentation.settings.SettingsFragment
import ru.cyleno.vagcockpit.presentation.settings.metrics.MetricsSettingsFragment
import ru.cyleno.vagcockpit.presentation.style.SelectStyleFragment
import standin.Car
import standin.Elm327

/** Scrolls the settings list to the row with the title and taps it (shared with InterrogationTest). */
internal fun SingleActivity.tapRow(title: String) {
    // The !! assumes the list already has an adapter; a missing one throws here.
    val list = findViewById<RecyclerView>(R.id.rv_settings)
    for (position in 0 until list.adapter!!.itemCount) {
        list.scrollToPosition(position)
        // The short idle lets the RecyclerView lay out and bind the row it scrolled to before its
        // texts are read.
        AppDriver.idle(10)
        // The scan stops at the first position where the title is on screen, so the tap below
        // finds a visible view.
        if (title in AppDriver.screenTexts(list)) break
    }
    AppDriver.tap(this, title)
}

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private val preferences = AppDriver.preferences()
    private val context = RuntimeEnvironment.getApplication()

    private fun SingleActivity.settingsTexts(): List<String> {
        val list = findViewById<RecyclerView>(R.id.rv_settings)
        // flatMap joins the texts of every row in adapter order, so a text appearing in two rows
        // is listed twice.
        return (0 until list.adapter!!.itemCount).flatMap { position ->
            list.scrollToPosition(position)
            AppDriver.idle(10)
            // The !! relies on scrollToPosition plus the idle having bound a holder for this exact
            // position.
            AppDriver.screenTexts(list.findViewHolderForAdapterPosition(position)!!.itemView)
        }
    }

    @Test
    fun eachRowOpensItsScreen() {
        setUpCar()
        val activity = openSettings()
        val rows: List<Pair<String, KClass<*>>> = listOf(
            "Style" to SelectStyleFragment::class,
            "Engine type" to SelectEngineTypeFragment::class,
            "Platform" to SelectPlatformFragment::class,
            "Connection" to SelectConnectionTypeFragment::class,
            "ECU protocols" to EcuProtocolDefinitionFragment::class,
            "ECU interrogation" to InterrogationEcuFragment::class,
            "Metrics" to MetricsSettingsFragment::class,
            "Log files" to LogFilesFragment::class,
        )
        // After each back press the test waits for SettingsFragment and its "Connection" text, so
        // the next tapRow scans a rebuilt list.
        rows.forEach { (title, screen) ->
            activity.tapRow(title)
            AppDriver.waitUntil { screen.isInstance(AppDriver.currentScreen(activity)) }
            activity.onBackPressedDispatcher.onBackPressed()
            AppDriver.waitUntil { AppDriver.currentScreen(activity) is SettingsFragment }
            AppDriver.waitForText(activity, "Connection")
        }
    }

    @Test
    fun interrogationIsOfferedOnlyWhenAnEcuTypeUsesUds() {
        setUpCar()
        // Only DASHBOARD (TP2.0) and OTHER (UDS) are set here, and the expectation is that OTHER's
        // UDS does not bring the interrogation row.
        preferences.setEcuTypeProtocol(EcuType.DASHBOARD to EcuProtocol.TP2_0, EcuType.OTHER to EcuProtocol.UDS)
        val activity = openSettings()
        val texts = activity.settingsTexts()
        assertTrue("Log files" in texts)
        assertFalse("ECU interrogation" in texts)
    }

    @Test
    fun rowsThatChangeTheConnectionAreRefusedWhileConnected() = Elm327.listen(Car(), 0).use { adapter ->
        setUpCar()
        preferences.updateWiFiAddress(WiFiAddress("127.0.0.1", adapter.localPort))
        val activity = AppDriver.launch().get()
        AppDriver.waitForPages(activity)
        AppDriver.tap(activity, "Connect")
        AppDriver.waitForText(activity, "Connected", timeoutMs = 60_000)
        // Settings is reached through the cockpit options button so that the connection stays
        // open.
        activity.findViewById<View>(R.id.iv_cockpit_options).performClick()
        AppDriver.waitForText(activity, "Settings")
        AppDriver.tap(activity, "Settings")
        AppDriver.waitForText(activity, "Connection")

        listOf("Engine type", "Platform", "Connection", "ECU protocols", "ECU interrogation").forEach { title ->
            ShadowToast.reset()
            activity.tapRow(title)
            AppDriver.idle(300)
            // The title is passed as the assertion message, so a failure names the row.
            assertEquals(title, context.getString(R.string.you_must_be_disconnected), ShadowToast.getTextOfLatestToast())
            assertTrue(title, AppDriver.currentScreen(activity) is SettingsFragment)
        }
        // Style is not one of them.
        activity.tapRow("Style")
        AppDriver.waitUntil { AppDriver.currentScreen(activity) is SelectStyleFragment }
    }

    /**
     * try/finally closes the database even if the query throws; orEmpty counts a null result as 0
     * pages.
     */
    private fun pageCount() = DatabaseModule().provideDatabase(context).run {
        try {
            runBlocking { cockpitPagesDao().loadPages().orEmpty().size }
        } finally {
            close()
        }
    }

    /** Taps Clear data and answers the confirmation with the button. */
    private fun SingleActivity.clearAllData(button: Int) {
        tapRow("Clear data")
        // The dialog may appear after the tap returns, so the test waits until it is actually
        // showing before pressing a button.
        AppDriver.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        AppDriver.idle(500)
    }

    @Test
    fun clearAllDataWipesPreferencesAndPagesThenStartsAfresh() {
        setUpCar()
        val activity = openSettings()
        // The setup helper leaves the car with two cockpit pages.
        assertEquals(2, pageCount())

        // Cancel keeps everything.
        activity.clearAllData(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(AppDriver.currentScreen(activity) is SettingsFragment)
        assertEquals("PQ35", preferences.carPlatform)
        assertEquals(2, pageCount())

        // OK wipes it and the app starts over as on a first start: the platform list.
        activity.clearAllData(DialogInterface.BUTTON_POSITIVE)
        // The platform list text marks the first-start screen.
        AppDriver.waitForText(activity, "PQ25 / PQ35 / PQ46")
        assertNull(preferences.carPlatform)
        assertNull(preferences.getConnectionType())
        assertEquals(0, pageCount())
    }

    @Test
    fun theAutoConnectionRowFlipsTheStoredSetting() {
        setUpCar()
        val activity = openSettings()
        assertFalse(preferences.isAutoConnectionEnabled)

        activity.tapRow("Auto connection")
        // The test waits until the switch shows the change before checking the stored flag, since
        // the screen updates after the tap.
        AppDriver.waitUntil { activity.findViewById<CompoundButton>(R.id.item_switch).isChecked }
        assertTrue(preferences.isAutoConnectionEnabled)

        activity.tapRow("Auto connection")
        AppDriver.waitUntil { !activity.findViewById<CompoundButton>(R.id.item_switch).isChecked }
        assertFalse(preferences.isAutoConnectionEnabled)
    }

    @Test
    fun showsTheAppVersion() {
        setUpCar()
        val texts = openSettings().settingsTexts()
        // takeLast(2) relies on the version row being the last in the list.
        assertEquals(listOf("App version", "1.4.1-lite (25)"), texts.takeLast(2))
    }
}
