package ru.cyleno.vagcockpit.presentation

import kotlinx.coroutines.runBlocking
import ru.cyleno.obd.core.ConnectionType
import ru.cyleno.obd.core.EcuProtocol
import ru.cyleno.obd.core.EcuProtocol.TP2_0
import ru.cyleno.obd.core.EcuProtocol.UDS
import ru.cyleno.obd_connection.wifi.WiFiAddress
import ru.cyleno.vagcockpit.AppDriver
import ru.cyleno.vagcockpit.models.ecu.EcuType
import ru.cyleno.vagcockpit.models.ecu.EngineType

/** The cockpit the screen tests start from. */
internal object Cockpits {

    /**
     * A PQ35 petrol turbo set up for the WiFi adapter on [port], its instruments and engine read
     * over [protocol]; without [connectionType] none is chosen. The app started and its first-run
     * pages in (instruments, engine).
     */
    fun open(port: Int, protocol: EcuProtocol, connectionType: ConnectionType? = ConnectionType.WIFI): SingleActivity {
        AppDriver.preferences().apply {
            updateCarPlatform("PQ35")
            runBlocking {
                updateEngineType(EngineType.PETROL_TURBO)
                connectionType?.let { updateConnectionType(it) }
            }
            updateWiFiAddress(WiFiAddress("127.0.0.1", port))
            setEcuTypeProtocol(
                EcuType.DASHBOARD to protocol, EcuType.ENGINE to protocol,
                EcuType.TRANSMISSION to TP2_0, EcuType.FWD to UDS
            )
            setEcuProtocolsDefined(true)
        }
        val activity = AppDriver.launch().get()
        AppDriver.waitForPages(activity)
        return activity
    }

    fun connect(activity: SingleActivity) {
        AppDriver.tap(activity, "Connect")
        AppDriver.waitForText(activity, "Connected", timeoutMs = 60_000)
    }
}
