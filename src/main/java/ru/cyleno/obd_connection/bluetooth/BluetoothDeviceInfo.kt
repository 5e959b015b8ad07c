/*
 * Holds the adapter's display name and MAC address; either may be null.
 */
package ru.cyleno.obd_connection.bluetooth

class BluetoothDeviceInfo(val name: String?, val macAddress: String?)
