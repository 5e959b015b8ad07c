/*
 * Actions the cockpit screen asks its action handler to perform, each carrying the data it needs.
 */
package ru.cyleno.vagcockpit.presentation.cockpit.mvi

import android.hardware.usb.UsbDevice

sealed interface CockpitFragmentAction {
    class RequestUsbDevicePermission(val device: UsbDevice) : CockpitFragmentAction
    class ShowNewVersionAvailable(val link: String) : CockpitFragmentAction
    object StartConnection : CockpitFragmentAction
    object DisconnectionConfirm : CockpitFragmentAction
}
