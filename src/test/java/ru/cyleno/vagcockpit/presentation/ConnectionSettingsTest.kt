/*
 * Walks the Connection part of Settings the way a user reaches it. SettingsScreens writes a set-up
 * car to preferences, launches the app, opens Settings through the cockpit's options menu and
 * reads the texts of whatever screen is current. The tests then list the connection types, select
 * or open one, and edit the stored Wi-Fi address, checking both the screen and the stored
 * preferences after each tap. setUpCar must run before openSettings, because the car is read when
 * the app starts.
 */
package ru.cyleno.vagcockpit.presentation

import android.view.View
import android.widget.EditText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cyleno.obd.core.ConnectionType
import ru.cyleno.obd.core.EcuProtocol
import ru.cyleno.obd_connection.pairBluetoothAdapter
import ru.cyleno.obd_connection.wifi.WiFiAddress
import ru.cyleno.vagcockpit.AppDriver
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.models.ecu.EcuType
import ru.cyleno.vagcockpit.models.ecu.EngineType
import ru.cyleno.vagcockpit.presentation.connection.bluetooth.devices.BluetoothDevicesFragment
import ru.cyleno.vagcockpit.presentation.connection.types.SelectConnectionTypeFragment
import ru.cyleno.vagcockpit.presentation.connection.wifi.WiFiAdapterSettingsFragment
import ru.cyleno.vagcockpit.presentation.SettingsScreens.openSettings
import ru.cyleno.vagcockpit.presentation.SettingsScreens.screenTexts
import ru.cyleno.vagcockpit.presentation.SettingsScreens.setUpCar

/** Settings as a user reaches it, on a car set up in an earlier run (shared with PlatformAndEngineTest). */
internal object SettingsScreens {
    /**
     * A car set up in an earlier run: PQ35 petrol turbo, dashboard on UDS and engine on TP2.0 (so the
     * splash builds a dashboard and an engine page), Wi-Fi to the adapter at 127.0.0.1:35001; auto
     * connection stays off, its default.
     */
    fun setUpCar() = with(AppDriver.preferences()) {
        updateCarPlatform("PQ35")
        // Both updates run in runBlocking so that they are stored before the app is launched.
        runBlocking {
            updateEngineType(EngineType.PETROL_TURBO)
            updateConnectionType(ConnectionType.WIFI)
        }
        setEcuTypeProtocol(EcuType.DASHBOARD to EcuProtocol.UDS, EcuType.ENGINE to EcuProtocol.TP2_0)
        setEcuProtocolsDefined()
        updateWiFiAddress(WiFiAddress("127.0.0.1", 35001))
    }

    /** Starts the app and opens Settings from the cockpit's options menu. */
    fun openSettings(): SingleActivity {
        val activity = AppDriver.launch().get()
        // Once the pages are in: without pages the options button opens Settings itself.
        AppDriver.waitForPages(activity)
        // The options button first opens the page menu, where Settings is one entry.
        activity.findViewById<View>(R.id.iv_cockpit_options).performClick()
        AppDriver.waitForText(activity, "Settings")
        AppDriver.tap(activity, "Settings")
        // "Connection" showing up marks the Settings screen as in place.
        AppDriver.waitForText(activity, "Connection")
        return activity
    }

    /**
     * The !! fails the test at once if no screen is current.
     */
    fun screenTexts(activity: SingleActivity) = AppDriver.screenTexts(AppDriver.currentScreen(activity)!!.requireView())
}

@RunWith(RobolectricTestRunner::class)
class ConnectionSettingsTest {

    private val preferences = AppDriver.preferences()

    /**
     * Taps Connection in Settings and waits for the title of the connection type list.
     */
    private fun openConnectionTypes(): SingleActivity = openSettings().also {
        AppDriver.tap(it, "Connection")
        AppDriver.waitForText(it, "Connection type")
    }

    @Test
    fun listsThisBuildsTypesAndSavesAnother() {
        setUpCar()
        val activity = openConnectionTypes()
        // No Demo in a release build; only the selected type shows its subtitle.
        AppDriver.waitForText(activity, "Wi-Fi OBD adapter")
        // Each subtitle sits right after its type. Only Wi-Fi, the stored type, shows one.
        assertEquals(listOf("Connection type", "Bluetooth", "Wi-Fi", "Wi-Fi OBD adapter", "USB Robotell"), screenTexts(activity))

        AppDriver.tap(activity, "USB Robotell")
        AppDriver.waitForText(activity, "Robotell USB adapter")

        // The tap both selects and stores the type, and the subtitle moves under USB Robotell.
        assertEquals(ConnectionType.USB_ROBOTEL, preferences.getConnectionType())
        assertEquals(listOf("Connection type", "Bluetooth", "Wi-Fi", "USB Robotell", "Robotell USB adapter"), screenTexts(activity))
    }

    @Test
    fun tappingTheSelectedTypeOpensItsSettings() {
        // Called before setUpCar and before the launch.
        pairBluetoothAdapter()
        setUpCar()
        val activity = openConnectionTypes()

        // Wi-Fi is already the selected type, so a single tap opens its settings.
        AppDriver.tap(activity, "Wi-Fi")
        AppDriver.waitUntil { AppDriver.currentScreen(activity) is WiFiAdapterSettingsFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        AppDriver.waitForText(activity, "Wi-Fi OBD adapter")

        // Bluetooth is not selected yet. The first tap only selects it, shown by its subtitle, and
        // the list stays on screen.
        AppDriver.tap(activity, "Bluetooth")
        AppDriver.waitForText(activity, "Bluetooth OBD adapter")
        assertTrue(AppDriver.currentScreen(activity) is SelectConnectionTypeFragment)
        // Now that Bluetooth is selected, the second tap opens its device list.
        AppDriver.tap(activity, "Bluetooth")
        AppDriver.waitUntil { AppDriver.currentScreen(activity) is BluetoothDevicesFragment }
    }

    private fun openWiFiSettings(): SingleActivity = openConnectionTypes().also {
        AppDriver.tap(it, "Wi-Fi")
        AppDriver.waitForText(it, "Wi-Fi adapter")
    }

    /**
     * The port field of the Wi-Fi adapter settings screen.
     */
    private fun SingleActivity.port() = findViewById<EditText>(R.id.et_port)

    @Test
    fun wifiSettingsShowTheStoredAddressAndSaveAnother() {
        setUpCar()
        val activity = openWiFiSettings()
        // The fields are filled from the address that setUpCar stored.
        assertEquals("127.0.0.1", activity.findViewById<EditText>(R.id.et_ip).text.toString())
        assertEquals("35001", activity.port().text.toString())

        activity.port().setText("35002")
        AppDriver.tap(activity, "Save")
        // A valid port is saved, and the screen returns to the connection type list.
        AppDriver.waitUntil { AppDriver.currentScreen(activity) is SelectConnectionTypeFragment }

        // Only the port has changed; the IP is still 127.0.0.1.
        assertEquals(listOf("127.0.0.1", 35002), preferences.wiFiAddress.let { listOf(it.ip, it.port) })
    }

    @Test
    fun aPortThatIsNotANumberIsNotSaved() {
        setUpCar()
        val activity = openWiFiSettings()

        // "35k" does not parse as an integer.
        activity.port().setText("35k")
        AppDriver.tap(activity, "Save")
        // A fixed idle is used because the expected outcome is that nothing happens. Any
        // navigation would have had time to run.
        AppDriver.idle(500)

        assertTrue(AppDriver.currentScreen(activity) is WiFiAdapterSettingsFragment)
        // The stored port is still the one from setUpCar.
        assertEquals(35001, preferences.wiFiAddress.port)
    }
}
