/*
 * Runs a first launch from start to finish under Robolectric. A test server is running and an
 * Elm327 listener serves a Car on a local port. The test picks the platform, the engine type and
 * the Wi-Fi connection, each only after its label appears, and waits for the cockpit to report the
 * connection. It then checks what those choices left in the preferences.
 */
package ru.cyleno.vagcockpit.presentation

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cyleno.obd.core.ConnectionType
import ru.cyleno.obd.core.EcuProtocol
import ru.cyleno.obd_connection.wifi.WiFiAddress
import ru.cyleno.vagcockpit.AppDriver
import ru.cyleno.vagcockpit.TestServer
import ru.cyleno.vagcockpit.models.ecu.EcuType
import ru.cyleno.vagcockpit.models.ecu.EngineType
import ru.cyleno.vagcockpit.presentation.cockpit.CockpitFragment
import standin.Car
import standin.Elm327

@RunWith(RobolectricTestRunner::class)
class FirstRunTest {

    @Test
    fun firstRunLeadsFromPlatformToAConnectedCockpit() = TestServer().use {
        Elm327.listen(Car(), 0).use { adapter ->
            val preferences = AppDriver.preferences()
            // The address is stored before launch, so choosing Wi-Fi later makes the app talk to
            // this listener's localPort.
            preferences.updateWiFiAddress(WiFiAddress("127.0.0.1", adapter.localPort))
            val activity = AppDriver.launch().get()

            // Each tap waits for its label first, because the next choice only appears once the
            // previous screen has been replaced.
            AppDriver.waitForText(activity, "PQ25 / PQ35 / PQ46")
            AppDriver.tap(activity, "PQ25 / PQ35 / PQ46")
            AppDriver.waitForText(activity, "Petrol turbo")
            AppDriver.tap(activity, "Petrol turbo")
            AppDriver.waitForText(activity, "Wi-Fi")
            AppDriver.tap(activity, "Wi-Fi")
            // The protocols are defined against the adapter, then the cockpit connects by itself.
            AppDriver.waitForText(activity, "Connected", timeoutMs = 60_000)

            assertTrue(AppDriver.currentScreen(activity) is CockpitFragment)
            // The tile shows three platforms, but only "PQ35" is stored for it.
            assertEquals("PQ35", preferences.carPlatform)
            assertEquals(EngineType.PETROL_TURBO, preferences.getEngineType())
            assertEquals(ConnectionType.WIFI, preferences.getConnectionType())
            // These protocols are the ones defined while waiting for the connection: TP2_0 for
            // dashboard, engine and transmission, and UDS for FWD. The two lists are compared in
            // this order.
            assertEquals(
                listOf(EcuProtocol.TP2_0, EcuProtocol.TP2_0, EcuProtocol.TP2_0, EcuProtocol.UDS),
                listOf(EcuType.DASHBOARD, EcuType.ENGINE, EcuType.TRANSMISSION, EcuType.FWD).map { preferences.getEcuTypeProtocol(it) }
            )
        }
    }
}
