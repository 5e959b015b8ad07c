/*
 * Thrown by connect when neither the standard nor the fallback socket connects.
 */
package ru.cyleno.obd_connection.bluetooth

class BluetoothSocketCreationException : RuntimeException()
