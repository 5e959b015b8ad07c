/*
 * Thrown by connect when the MAC address is null or empty.
 */
package ru.cyleno.obd_connection.bluetooth

class BluetoothDeviceNotSelectedException : IllegalArgumentException()
