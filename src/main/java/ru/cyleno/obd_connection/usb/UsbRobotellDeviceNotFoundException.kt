/*
 * Unchecked RuntimeException subtype, built with no arguments and adding no fields.
 */
package ru.cyleno.obd_connection.usb

class UsbRobotellDeviceNotFoundException : RuntimeException()
