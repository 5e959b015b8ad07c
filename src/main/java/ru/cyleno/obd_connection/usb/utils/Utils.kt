/*
 * Extension helpers that parse hex command text into integers and check a USB device's vendor id.
 */
package ru.cyleno.obd_connection.usb.utils

import android.hardware.usb.UsbDevice

fun String.createUdsHexAddress(): Int {
    // Only the first three characters are parsed as hex, so "7E0 22 F1" gives 2016; a shorter
    // string throws.
    val addressHex = this.substring(0, 3)
    return Integer.parseInt(addressHex, 16)
}

/**
 * Every "55" is replaced before spaces are stripped; "01 0C" becomes [1, 12].
 */
fun String.createCorrectBuffer(udsCmd: Boolean): List<Int> =
    (when {
        udsCmd -> this.replace("55", "FF")
        else -> this
    }).trim().replace(" ", "").chunked(2).map { Integer.parseInt(it, 16) }

fun UsbDevice.isRobotellDevice(): Boolean = this.vendorId == 6790
