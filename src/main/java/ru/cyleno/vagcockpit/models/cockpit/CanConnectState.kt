/*
 * States checked before connecting. Allow means ready, each other object names one missing setup
 * step, and NeedUsbDevicePermissions carries the device that needs permission.
 */
package ru.cyleno.vagcockpit.models.cockpit

import android.hardware.usb.UsbDevice

sealed class CanConnectState {
    object Allow : CanConnectState()
    object NeedConnectionType : CanConnectState()
    object NeedDefineProtocols : CanConnectState()
    object NeedSelectPlatform : CanConnectState()
    object NeedSelectEngineType : CanConnectState()
    object RobotellDeviceNotFound : CanConnectState()

    class NeedUsbDevicePermissions(val usbDevice: UsbDevice) : CanConnectState()
}
