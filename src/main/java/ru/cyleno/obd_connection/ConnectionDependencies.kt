/*
 * Supplies the Android services, loggers and adapter info providers that ConnectionFactory pulls
 * from when building a connection. Each builder takes only the ones its connection type needs.
 */
package ru.cyleno.obd_connection

import android.bluetooth.BluetoothManager
import android.content.Context
import android.hardware.usb.UsbManager
import ru.cyleno.core.utils.FileLogger
import ru.cyleno.core.utils.Logger
import ru.cyleno.obd_connection.bluetooth.BluetoothAdapterInfoProvider
import ru.cyleno.obd_connection.wifi.WiFiAdapterInfoProvider

interface ConnectionDependencies {
    fun context(): Context
    fun fileLogger(): FileLogger
    fun logger(): Logger
    fun bluetoothManager(): BluetoothManager
    fun bluetoothAdapterInfoProvider(): BluetoothAdapterInfoProvider
    fun wifiAdapterInfoProvider(): WiFiAdapterInfoProvider
    fun usbManager(): UsbManager
}
