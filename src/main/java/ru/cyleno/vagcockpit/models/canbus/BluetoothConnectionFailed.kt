/*
 * Bluetooth-specific connection failures; since they extend ConnectionFailed, each also counts as
 * a failed ConnectionResult.
 */
package ru.cyleno.vagcockpit.models.canbus

sealed class BluetoothConnectionFailed : ConnectionFailed() {

    object BluetoothDisabled : BluetoothConnectionFailed()

    object BluetoothDeviceNotSelected : BluetoothConnectionFailed()

    object BluetoothDeviceNotFound : BluetoothConnectionFailed()

}
