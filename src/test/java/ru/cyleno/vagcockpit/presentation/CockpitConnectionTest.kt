/*
 * Drives the app end to end against a local Elm327 listener serving a simulated Car, with the WiFi
 * address in preferences pointing at the listener's port. Each test starts from the PQ35 petrol
 * turbo that the @Before method writes, launches the activity, and watches two outputs together:
 * the connection-state label and the foreground notification posted under
 * ObdService.OBD_NOTIFICATION_ID. The @After method stops the service and idles before it clears
 * the system property, so neither a running service nor the receiver check carries into the next
 * test.
 */
package ru.cyleno.vagcockpit.presentation

import android.app.Notification
import android.app.NotificationManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ru.cyleno.obd.core.ConnectionType
import ru.cyleno.obd.core.EcuProtocol
import ru.cyleno.obd_connection.wifi.WiFiAddress
import ru.cyleno.vagcockpit.AppDriver
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.VagMCApplication
import ru.cyleno.vagcockpit.models.ecu.EcuType
import ru.cyleno.vagcockpit.models.ecu.EngineType
import ru.cyleno.vagcockpit.service.ObdService
import standin.Car
import standin.Elm327

/**
 * The cockpit's connection to the car through the WiFi ELM327: Connect starts the OBD service,
 * the state label follows it, and the notification's Stop or Back ends it.
 */
@RunWith(RobolectricTestRunner::class)
class CockpitConnectionTest {

    private val context = RuntimeEnvironment.getApplication()
    private val preferences = AppDriver.preferences()

    @Before
    fun aCarSetUpForWifi() {
        // As Android 14 does for an app targeting 34: a receiver registered without an export flag
        // is refused.
        System.setProperty(VALIDATE_RECEIVER_FLAGS, "true")
        preferences.apply {
            updateCarPlatform("PQ35")
            // Both updates run inside runBlocking so that they are stored before a test launches
            // the app.
            runBlocking {
                updateEngineType(EngineType.PETROL_TURBO)
                updateConnectionType(ConnectionType.WIFI)
            }
            // All four ECU types get a protocol here, with the dashboard and the engine both on
            // TP2.0.
            setEcuTypeProtocol(
                EcuType.DASHBOARD to EcuProtocol.TP2_0, EcuType.ENGINE to EcuProtocol.TP2_0,
                EcuType.TRANSMISSION to EcuProtocol.TP2_0, EcuType.FWD to EcuProtocol.UDS
            )
            setEcuProtocolsDefined(true)
        }
    }

    @After
    fun stopTheService() {
        // The service a test leaves running stops with it, as the notification's Stop would.
        (context as VagMCApplication).stopObdService()
        // Idles first so that the stop is processed while the receiver-flag check is still on.
        AppDriver.idle()
        System.clearProperty(VALIDATE_RECEIVER_FLAGS)
    }

    /**
     * When the view is missing, the safe call gives null and toString() turns it into "null". A
     * wait therefore keeps polling instead of throwing.
     */
    private fun stateLabel(activity: SingleActivity) = activity.findViewById<TextView>(R.id.txt_connection_state)?.text.toString()

    /**
     * This is null before the service posts its notification and after it cancels it. The tests
     * use that null to mean the service has stopped.
     */
    private fun obdNotification(): Notification? =
        shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(ObdService.OBD_NOTIFICATION_ID)

    /** The cockpit once its pages are in. */
    private fun openCockpit(): SingleActivity = AppDriver.launch().get().also(AppDriver::waitForPages)

    /**
     * With tapConnect false nothing is tapped, so only the app's own start path can bring the
     * label to "Connected". Both paths share the long 90_000 wait.
     */
    private fun launchConnected(tapConnect: Boolean): SingleActivity {
        val activity = openCockpit()
        if (tapConnect) AppDriver.tap(activity, "Connect")
        AppDriver.waitUntil(90_000) { stateLabel(activity) == "Connected" }
        return activity
    }

    @Test
    fun connectRunsTheServiceUntilItsNotificationStopsIt() = Elm327.listen(Car(), 0).use { adapter ->
        preferences.updateWiFiAddress(WiFiAddress("127.0.0.1", adapter.localPort))
        val activity = launchConnected(tapConnect = true)

        // The foreground notification follows the state and offers Stop.
        AppDriver.waitUntil { obdNotification()?.extras?.getString(Notification.EXTRA_TITLE) == "Connected" }
        // single() also fails the test if the notification carries no action or more than one.
        val stop = obdNotification()!!.actions.single()
        assertEquals("Stop", stop.title.toString())

        // Sends the action's PendingIntent the way a tap on Stop would, without going through any
        // view.
        stop.actionIntent.send()
        // Both conditions are polled together, so the label and the notification must agree at the
        // same moment.
        AppDriver.waitUntil { stateLabel(activity) == "Not connected" && obdNotification() == null }
        AppDriver.waitForText(activity, "Connect")
    }

    @Test
    fun autoConnectConnectsOnStart() {
        Elm327.listen(Car(), 0).use { adapter ->
            preferences.updateWiFiAddress(WiFiAddress("127.0.0.1", adapter.localPort))
            // Set before launch, because this test never taps Connect.
            preferences.setAutoConnectionEnabled(true)
            launchConnected(tapConnect = false)
        }
    }

    @Test
    fun aFailedConnectionIsToldAndConnectComesBack() {
        // A loopback port with nothing listening.
        val port = ServerSocket(0).use { it.localPort }
        preferences.updateWiFiAddress(WiFiAddress("127.0.0.1", port))
        val activity = openCockpit()
        AppDriver.tap(activity, "Connect")

        // The test reads the failure only through the latest toast's text.
        AppDriver.waitUntil { ShadowToast.getTextOfLatestToast() == "Something went wrong" }
        // The service stops and Connect is offered again.
        AppDriver.waitUntil { obdNotification() == null }
        AppDriver.waitForText(activity, "Connect")
    }

    @Test
    fun backWhileConnectedAsksFirstAndCancelKeepsTheConnection() = Elm327.listen(Car(), 0).use { adapter ->
        preferences.updateWiFiAddress(WiFiAddress("127.0.0.1", adapter.localPort))
        val activity = launchConnected(tapConnect = true)

        // button is one of the AlertDialog.BUTTON_* constants. The dialog's message is checked on
        // every press.
        fun pressBackAndAnswer(button: Int) {
            activity.onBackPressedDispatcher.onBackPressed()
            AppDriver.idle()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals("Disconnect and exit the app?", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
            dialog.getButton(button).performClick()
            // The fixed idle gives the click's effects time to land before the caller asserts on
            // them.
            AppDriver.idle(1000)
        }

        pressBackAndAnswer(AlertDialog.BUTTON_NEGATIVE)
        // After Cancel the activity stays and the service keeps running.
        assertFalse(activity.isFinishing)
        // Still connected: the label says so and the service's notification stays.
        assertEquals("Connected", stateLabel(activity))
        assertNotNull(obdNotification())

        pressBackAndAnswer(AlertDialog.BUTTON_POSITIVE)
        // After the positive answer the activity finishes, and the service's notification then
        // goes away.
        assertTrue(activity.isFinishing)
        AppDriver.waitUntil { obdNotification() == null }
    }

    private companion object {
        /**
         * The Robolectric property key that aCarSetUpForWifi sets and stopTheService clears.
         */
        const val VALIDATE_RECEIVER_FLAGS = "robolectric.validateReceiverExportFlags"
    }
}
