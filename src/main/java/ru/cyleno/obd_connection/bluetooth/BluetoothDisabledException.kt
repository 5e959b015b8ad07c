/*
 * Thrown by connect when the Bluetooth adapter is switched off.
 */
package ru.cyleno.obd_connection.bluetooth

class BluetoothDisabledException : IllegalStateException()
