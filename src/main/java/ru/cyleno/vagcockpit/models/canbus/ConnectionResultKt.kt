/*
 * Turns each connection failure into the string resource id of its user-facing error title.
 * JvmName sets the Java facade class name to ConnectionResultKt.
 */
@file:JvmName("ConnectionResultKt")

package ru.cyleno.vagcockpit.models.canbus

import androidx.annotation.StringRes
import ru.cyleno.vagcockpit.R

@StringRes
fun ConnectionFailed.getFailedTitleId(): Int {
    // The when has no else branch, so it stays exhaustive over the sealed hierarchy. A new failure
    // subclass without a branch here fails to compile.
    return when (this) {
        // Bluetooth
        is BluetoothConnectionFailed.BluetoothDisabled -> R.string.error_bluetooth_disabled
        is BluetoothConnectionFailed.BluetoothDeviceNotFound -> R.string.error_bluetooth_device_not_found
        is BluetoothConnectionFailed.BluetoothDeviceNotSelected -> R.string.error_bluetooth_device_not_selected

        // Usb
        is UsbConnectionFailed.DeviceNotFound -> R.string.error_usb_device_not_found

        ConnectionFailed.CannotConnectToEcu -> R.string.error_connect_to_ecu
        ConnectionFailed.ConnectionTypeNotSelected -> R.string.error_need_select_connection_type

        is ConnectionFailed.RequiredPermission -> R.string.error_need_permissions
        is ConnectionFailed.SocketCreation -> R.string.error_bluetooth_socket_creation
        is ConnectionFailed.UnknownReason -> R.string.error_undefined
    }
}
