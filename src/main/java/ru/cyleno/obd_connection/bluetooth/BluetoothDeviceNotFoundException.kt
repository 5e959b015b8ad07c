/*
 * Thrown by connectToBluetoothSocket when it receives a null device.
 */
package ru.cyleno.obd_connection.bluetooth

class BluetoothDeviceNotFoundException : IllegalArgumentException()
