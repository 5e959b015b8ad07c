/*
 * Holds the intent action string used for USB permission requests.
 */
package ru.cyleno.obd.core.usb

object UsbIntentActions {
    const val ACTION_USB_PERMISSION = "ru.cyleno.vagcockpit.USB_PERMISSION"
}
