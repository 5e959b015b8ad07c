package ru.cyleno.vagcockpit.domain

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.cyleno.obd.core.ConnectionType
import ru.cyleno.obd_connection.ADAPTER_MAC
import ru.cyleno.obd_connection.ShadowElmBluetoothSocket
import ru.cyleno.obd_connection.pairBluetoothAdapter
import ru.cyleno.obd_connection.plugRobotellAdapter
import ru.cyleno.obd_connection.wifi.WiFiAddress
import ru.cyleno.vagcockpit.data.local.prefs.AppPreferences
import ru.cyleno.vagcockpit.di.modules.StorageModule
import ru.cyleno.vagcockpit.models.canbus.ConnectionSuccess
import ru.cyleno.vagcockpit.service.ObdService
import standin.Car
import standin.Elm327

/**
 * The cockpit's Connect as the app's DI graph builds it: ObdService's CockpitManager connects
 * through the chosen adapter and reads its name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowElmBluetoothSocket::class])
class AdapterConnectionTest {

    private val preferences = AppPreferences(StorageModule().providePreferences(RuntimeEnvironment.getApplication()))

    private fun adapterName(type: ConnectionType): String {
        runBlocking { preferences.updateConnectionType(type) }
        // A new service is created for each type, after the type was written.
        val cockpitManager = Robolectric.buildService(ObdService::class.java).create().get().cockpitManager
        // Any result other than ConnectedToAdapter fails the test here with a cast error.
        val result = cockpitManager.connectToAdapter() as ConnectionSuccess.ConnectedToAdapter
        // Disconnects before returning, so the next type starts without an open adapter.
        cockpitManager.disconnectFromAdapter()
        return result.adapterInfo.adapterName
    }

    @Test
    fun readsTheNameOfEachAdapter() {
        // Port 0 lets the system pick a free port, read back through localPort, and use closes the
        // listener after the WiFi case.
        Elm327.listen(Car(), 0).use { wifi ->
            preferences.updateWiFiAddress(WiFiAddress("127.0.0.1", wifi.localPort))
            assertEquals("OBDII to RS232 Interpreter", adapterName(ConnectionType.WIFI))
        }

        pairBluetoothAdapter()
        // The Bluetooth case connects to the device stored here by name and MAC.
        preferences.updateSelectedBluetoothDevice("OBDII", ADAPTER_MAC)
        assertEquals("OBDII to RS232 Interpreter", adapterName(ConnectionType.BLUETOOTH))

        plugRobotellAdapter(permitted = true)
        assertEquals("USB-CAN Adapter", adapterName(ConnectionType.USB_ROBOTEL))
    }
}
