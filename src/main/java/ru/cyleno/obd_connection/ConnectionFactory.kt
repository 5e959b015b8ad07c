/*
 * Builds a new Connection for a ConnectionType, pulling only the needed pieces from a
 * ConnectionDependencies. getConnectionForType picks a private builder for each supported type.
 * Each builder passes the file logger and logger, plus any services specific to that type.
 */
package ru.cyleno.obd_connection

import ru.cyleno.obd.core.ConnectionType
import ru.cyleno.obd.core.connection.Connection
import ru.cyleno.obd_connection.bluetooth.BluetoothConnection
import ru.cyleno.obd_connection.demo.DemoConnection
import ru.cyleno.obd_connection.usb.UsbRobotellApi
import ru.cyleno.obd_connection.utils.PermissionsManager
import ru.cyleno.obd_connection.wifi.WiFiConnection

object ConnectionFactory {
    fun getConnectionForType(
        connectionType: ConnectionType,
        dependencies: ConnectionDependencies
    ): Connection =
        when (connectionType) {
            ConnectionType.BLUETOOTH -> createBluetoothConnection(dependencies)
            ConnectionType.WIFI -> createWiFiConnection(dependencies)
            ConnectionType.DEMO -> createDemoConnection(dependencies)
            ConnectionType.USB_ROBOTEL -> createUsbRobotellConnection(dependencies)
            else -> throw NotImplementedError("Connection for type $connectionType is not implemented")
        }

    private fun createBluetoothConnection(dependencies: ConnectionDependencies): Connection {
        return BluetoothConnection(
            fileLogger = dependencies.fileLogger(),
            logger = dependencies.logger(),
            bluetoothManager = dependencies.bluetoothManager(),
            adapterInfoProvider = dependencies.bluetoothAdapterInfoProvider(),
            permissionsManager = PermissionsManager(
                context = dependencies.context()
            )
        )
    }

    private fun createWiFiConnection(dependencies: ConnectionDependencies): Connection {
        return WiFiConnection(
            fileLogger = dependencies.fileLogger(),
            logger = dependencies.logger(),
            adapterInfoProvider = dependencies.wifiAdapterInfoProvider()
        )
    }

    /**
     * The demo connection needs only the two loggers.
     */
    private fun createDemoConnection(dependencies: ConnectionDependencies): Connection {
        return DemoConnection(
            fileLogger = dependencies.fileLogger(),
            logger = dependencies.logger(),
        )
    }

    private fun createUsbRobotellConnection(dependencies: ConnectionDependencies): Connection {
        // USB construction is delegated to UsbRobotellApi, which also receives the UsbManager and
        // the context.
        return UsbRobotellApi.createConnection(
            fileLogger = dependencies.fileLogger(),
            logger = dependencies.logger(),
            usbManager = dependencies.usbManager(),
            context = dependencies.context(),
        )
    }
}
