package ru.cyleno.vagcockpit.presentation

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import ru.cyleno.obd_connection.wifi.WiFiAddress
import ru.cyleno.vagcockpit.AppDriver
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.TestServer
import ru.cyleno.vagcockpit.presentation.SettingsScreens.openSettings
import ru.cyleno.vagcockpit.presentation.SettingsScreens.setUpCar
import ru.cyleno.vagcockpit.presentation.ecu.interrogation.InterrogationEcuFragment
import ru.cyleno.vagcockpit.presentation.settings.SettingsFragment
import standin.Car
import standin.Elm327

/**
 * Settings → ECU interrogation: the app asks each ECU of the interrogation data for its
 * identification through the Wi-Fi adapter and uploads the transcript to the server.
 */
@RunWith(RobolectricTestRunner::class)
class InterrogationTest {

    private val context = RuntimeEnvironment.getApplication()

    /** Opens the interrogation screen, taps Start and waits for the toast and the way back to Settings. */
    private fun interrogate(): String = Elm327.listen(Car(), 0).use { adapter ->
        setUpCar()
        AppDriver.preferences().updateWiFiAddress(WiFiAddress("127.0.0.1", adapter.localPort))
        val activity = openSettings()
        activity.tapRow("ECU interrogation")
        AppDriver.waitUntil { AppDriver.currentScreen(activity) is InterrogationEcuFragment }
        ShadowToast.reset()
        AppDriver.tap(activity, "Start")
        AppDriver.waitUntil(60_000) { ShadowToast.getTextOfLatestToast() != null }
        AppDriver.waitUntil { AppDriver.currentScreen(activity) is SettingsFragment }
        ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun asksEachEcuAndUploadsTheTranscript() = TestServer().use { server ->
        assertEquals(context.getString(R.string.interrogation_success), interrogate())

        val upload = server.uploads.listFiles()!!.single()
        val transcript = upload.listFiles { file -> file.name.startsWith("ecu_interrogation") }!!.single().readText()
        val lines = transcript.lines()
        assertEquals("Connection type: wifi", lines.first())
        assertEquals(
            listOf("engine, sendId=0x7E0, receiveId=0x7E8", "dashboard, sendId=0x714, receiveId=0x77E", "fwd, sendId=0x70F, receiveId=0x779"),
            lines.filter { it.startsWith("Try to connect to ") }.map { it.removePrefix("Try to connect to ") }
        )
        assertEquals(List(3) { listOf(">>> 03 22 F1 90 55 55 55 55", ">>> 03 22 F1 9E 55 55 55 55") }.flatten(), lines.filter { it.startsWith(">>>") })
        // The first frame of each reply: the VIN and the part name of the engine and the dashboard;
        // the Haldex has no VIN (request out of range) but gives its name.
        assertEquals(
            listOf("10 14 62 F1 90", "10 17 62 F1 9E", "10 14 62 F1 90", "10 12 62 F1 9E", "03 7F 22 31 AA", "10 13 62 F1 9E"),
            lines.filter { it.startsWith("<<< ") }.map { it.substring(4, 18) }
        )
        assertTrue(File(upload, "fields.txt").readText().contains("Interrogation result"))
    }

    @Test
    fun aServerThatCannotBeReachedFailsTheInterrogation() {
        TestServer.pointAtNothing()
        assertEquals(context.getString(R.string.interrogation_failed), interrogate())
    }
}
