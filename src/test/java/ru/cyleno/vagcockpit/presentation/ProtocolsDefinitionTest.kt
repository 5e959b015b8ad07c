package ru.cyleno.vagcockpit.presentation

import android.content.DialogInterface
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewpager2.widget.ViewPager2
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ru.cyleno.obd.core.ConnectionType
import ru.cyleno.obd.core.EcuProtocol
import ru.cyleno.obd.core.EcuProtocol.TP2_0
import ru.cyleno.obd.core.EcuProtocol.UDS
import ru.cyleno.obd_connection.ADAPTER_MAC
import ru.cyleno.obd_connection.ShadowElmBluetoothSocket
import ru.cyleno.obd_connection.pairBluetoothAdapter
import ru.cyleno.obd_connection.plugRobotellAdapter
import ru.cyleno.obd_connection.wifi.WiFiAddress
import ru.cyleno.vagcockpit.AppDriver
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.TestServer
import ru.cyleno.vagcockpit.models.ecu.EcuType
import ru.cyleno.vagcockpit.models.ecu.EngineType
import ru.cyleno.vagcockpit.navigation.screens.ProtocolsDefinition
import ru.cyleno.vagcockpit.presentation.cockpit.CockpitFragment
import ru.cyleno.vagcockpit.presentation.cockpit.CockpitPagerAdapter
import ru.cyleno.vagcockpit.presentation.connection.types.SelectConnectionTypeFragment
import ru.cyleno.vagcockpit.presentation.protocol.EcuProtocolDefinitionFragment
import standin.Car
import standin.Elm327

/**
 * The ECU protocols screen: the user sets the four protocols by hand, or lets the app probe the
 * car through the adapter (TP2.0 first, then UDS).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowElmBluetoothSocket::class])
class ProtocolsDefinitionTest {

    /**
     * JUnit builds a new test instance for each test, so every test fetches its own preferences
     * handle here.
     */
    private val preferences = AppDriver.preferences()
    /**
     * Index-aligned with groups: the protocol stored for ecuTypes[i] is the one chosen in the
     * radio group groups[i], and storedProtocols and the zip in the manual test rely on this
     * order.
     */
    private val ecuTypes = listOf(EcuType.DASHBOARD, EcuType.ENGINE, EcuType.TRANSMISSION, EcuType.FWD)
    private val groups = listOf(R.id.item_dashboard, R.id.item_engine, R.id.item_transmission, R.id.item_fwd)

    /**
     * Only openProtocolsScreen writes this, so it stays empty until that helper has run.
     */
    private var pagesBefore = emptyList<Int?>()

    /**
     * Gives dashboard, engine, transmission, FWD in that order, with null for a type that has no
     * protocol, as the last two tests expect.
     */
    private fun storedProtocols() = ecuTypes.map { preferences.getEcuTypeProtocol(it) }

    /** A set-up car whose protocols are not defined yet; the cockpit, then the protocols screen. */
    private fun openProtocolsScreen(connectionType: ConnectionType?): SingleActivity {
        preferences.updateCarPlatform("PQ35")
        // The updates run inside runBlocking so they have finished before the app launches and
        // reads them.
        runBlocking {
            preferences.updateEngineType(EngineType.PETROL_TURBO)
            // A null connection type leaves none stored, which sends Define down the "select a
            // connection type" path.
            connectionType?.let { preferences.updateConnectionType(it) }
        }
        val activity = AppDriver.launch().get()
        // Waiting for a non-empty page list keeps pagesBefore from being captured before the
        // cockpit has built its pages.
        AppDriver.waitUntil { AppDriver.currentScreen(activity) is CockpitFragment && cockpitPages(activity).isNotEmpty() }
        pagesBefore = cockpitPages(activity)
        activity.cicerone.router.navigateTo(ProtocolsDefinition())
        // The stored protocols (none yet) are shown once read.
        AppDriver.waitUntil {
            AppDriver.currentScreen(activity) is EcuProtocolDefinitionFragment &&
                groups.all { activity.findViewById<View>(it).findViewById<RadioButton>(R.id.rb_not_set).isChecked }
        }
        return activity
    }

    private fun cockpitPages(activity: SingleActivity) =
        (activity.findViewById<ViewPager2>(R.id.pager)?.adapter as? CockpitPagerAdapter)?.getPages().orEmpty().map { it.ecuId }

    /**
     * Taps Define and returns at once, leaving the caller to wait for the probe result or a
     * redirect.
     */
    private fun defineAutomatically(connectionType: ConnectionType?): SingleActivity {
        val activity = openProtocolsScreen(connectionType)
        AppDriver.tap(activity, "Define")
        return activity
    }

    private fun assertDefinedAutomatically(activity: SingleActivity, expected: List<EcuProtocol?>) {
        AppDriver.waitUntil(90_000) { AppDriver.currentScreen(activity) is CockpitFragment }
        assertEquals("Protocols defined", ShadowToast.getTextOfLatestToast())
        assertEquals(expected, storedProtocols())
        assertTrue(preferences.isEcuProtocolsDefined)
    }

    private val carProtocols = listOf(TP2_0, TP2_0, TP2_0, UDS)

    @Test
    fun protocolsChosenByHandAreStoredAndThePagesRebuilt() {
        val activity = openProtocolsScreen(ConnectionType.WIFI)
        // Pages built while no protocol was set: instruments and engine over UDS.
        assertEquals(listOf(2, 4), pagesBefore)
        // zip pairs each wanted protocol with its group; for example (UDS, item_dashboard) clicks
        // the dashboard's rb_uds, and any non-UDS value clicks rb_tp20.
        listOf(UDS, TP2_0, TP2_0, UDS).zip(groups).forEach { (protocol, group) ->
            activity.findViewById<View>(group)
                .findViewById<RadioButton>(if (protocol == UDS) R.id.rb_uds else R.id.rb_tp20).performClick()
        }
        AppDriver.tap(activity, "Save")

        // The cast fails the test if the latest dialog is not an AlertDialog.
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("All pages will be deleted. Continue?", confirm.findViewById<TextView>(android.R.id.message)!!.text.toString())
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Pages are cleared and rebuilt after the confirmation, so the wait is for a non-empty
        // list again.
        AppDriver.waitUntil { AppDriver.currentScreen(activity) is CockpitFragment && cockpitPages(activity).isNotEmpty() }
        assertEquals(listOf(UDS, TP2_0, TP2_0, UDS), storedProtocols())
        assertTrue(preferences.isEcuProtocolsDefined)
        // Instruments over UDS (2), the engine over TP2.0 (3).
        assertEquals(listOf(2, 3), cockpitPages(activity))
    }

    @Test
    fun defineProbesTheCarThroughAWifiAdapter() = Elm327.listen(Car(), 0).use { adapter ->
        preferences.updateWiFiAddress(WiFiAddress("127.0.0.1", adapter.localPort))
        assertDefinedAutomatically(defineAutomatically(ConnectionType.WIFI), carProtocols)
    }

    @Test
    fun defineProbesTheCarThroughABluetoothAdapter() {
        // The adapter is paired first, then stored as the selected device under ADAPTER_MAC, so
        // the probe can find it.
        pairBluetoothAdapter()
        preferences.updateSelectedBluetoothDevice("OBDII", ADAPTER_MAC)
        assertDefinedAutomatically(defineAutomatically(ConnectionType.BLUETOOTH), carProtocols)
    }

    @Test
    fun defineProbesTheCarThroughTheUsbAdapter() {
        plugRobotellAdapter(permitted = true)
        assertDefinedAutomatically(defineAutomatically(ConnectionType.USB_ROBOTEL), carProtocols)
    }

    @Test
    fun anEcuTheCarLacksIsLeftWithoutAProtocol() {
        // The server's definition data puts the gearbox at addresses no ECU of the car answers.
        val data = Files.createTempDirectory("data").toFile()
        File("src/main/assets").copyRecursively(data)
        val definition = File(data, "ecu_protocols_definition.json")
        // Each replace matches a whole quoted value, so only exact string entries change and not
        // substrings of longer ones.
        definition.writeText(
            definition.readText()
                .replace("\"0x02\"", "\"0x05\"").replace("\"0x202\"", "\"0x205\"")
                .replace("\"0x7E1\"", "\"0x7E5\"").replace("\"0x7E9\"", "\"0x7ED\"")
        )
        // The server, and the adapter inside it, close in reverse order when the block ends.
        TestServer(dataDir = data.path).use {
            Elm327.listen(Car(), 0).use { adapter ->
                preferences.updateWiFiAddress(WiFiAddress("127.0.0.1", adapter.localPort))
                // Only the transmission is left null; the other three match carProtocols.
                assertDefinedAutomatically(defineAutomatically(ConnectionType.WIFI), listOf(TP2_0, TP2_0, null, UDS))
            }
        }
    }

    @Test
    fun withoutAConnectionTypeTheUserIsSentToChooseOne() {
        val activity = defineAutomatically(connectionType = null)
        AppDriver.waitUntil { AppDriver.currentScreen(activity) is SelectConnectionTypeFragment }
        assertEquals("Select a connection type first", ShadowToast.getTextOfLatestToast())
        // A Define redirected for want of a connection type stores nothing.
        assertEquals(listOf(null, null, null, null), storedProtocols())
    }
}
