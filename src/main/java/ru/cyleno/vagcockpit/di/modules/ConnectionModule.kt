/*
 * Builds the ConnectionDependencies object once per singleton component, and that object hands the
 * connection library its Android services, loggers, context and adapter lookups. Services and
 * loggers are passed through unchanged, while Bluetooth and Wi-Fi adapter details come from
 * AppPreferences through small providers.
 */
package ru.cyleno.vagcockpit.di.modules

import android.bluetooth.BluetoothManager
import android.content.Context
import android.hardware.usb.UsbManager
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import ru.cyleno.core.utils.FileLogger
import ru.cyleno.core.utils.Logger
import ru.cyleno.obd_connection.ConnectionDependencies
import ru.cyleno.obd_connection.bluetooth.BluetoothAdapterInfoProvider
import ru.cyleno.obd_connection.bluetooth.BluetoothDeviceInfo
import ru.cyleno.obd_connection.wifi.WiFiAdapterInfoProvider
import ru.cyleno.vagcockpit.data.local.prefs.AppPreferences

@Module
class ConnectionModule {

    @Provides
    @Singleton
    fun provideConnectionDependencies(
        @ApplicationContext context: Context,
        preferences: AppPreferences,
        bluetoothManager: BluetoothManager,
        fileLogger: FileLogger,
        usbManager: UsbManager,
        logger: Logger,
    ): ConnectionDependencies {
        return object : ConnectionDependencies {
            override fun bluetoothManager(): BluetoothManager = bluetoothManager
            override fun bluetoothAdapterInfoProvider(): BluetoothAdapterInfoProvider {
                // Each call returns a new provider, and its lambda reads the saved device name and
                // address only when invoked, so a device chosen after this object was built is
                // still seen.
                return BluetoothAdapterInfoProvider {
                    BluetoothDeviceInfo(
                        name = preferences.bluetoothDeviceName,
                        macAddress = preferences.bluetoothDeviceAddress
                    )
                }
            }

            override fun wifiAdapterInfoProvider(): WiFiAdapterInfoProvider {
                // Like the Bluetooth provider, this one reads the stored Wi-Fi address when it is
                // invoked.
                return WiFiAdapterInfoProvider { preferences.wiFiAddress }
            }

            override fun fileLogger(): FileLogger = fileLogger

            override fun context(): Context = context

            override fun usbManager(): UsbManager = usbManager

            override fun logger(): Logger = logger
        }
    }
}
