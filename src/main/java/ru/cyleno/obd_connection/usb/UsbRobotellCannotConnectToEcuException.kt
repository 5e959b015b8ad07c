/*
 * Unchecked RuntimeException with no message, cause or members of its own.
 */
package ru.cyleno.obd_connection.usb

class UsbRobotellCannotConnectToEcuException : RuntimeException()
