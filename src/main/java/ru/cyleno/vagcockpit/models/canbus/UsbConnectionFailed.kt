/*
 * USB-specific connection failures, which count as ConnectionFailed results.
 */
package ru.cyleno.vagcockpit.models.canbus

sealed class UsbConnectionFailed : ConnectionFailed() {
    object DeviceNotFound : UsbConnectionFailed()
}
