/*
 * Supplies, on each call, the name and MAC address of the adapter to connect to.
 */
package ru.cyleno.obd_connection.bluetooth

fun interface BluetoothAdapterInfoProvider {
    fun provideAdapterInfo(): BluetoothDeviceInfo
}
