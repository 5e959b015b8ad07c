/*
 * IOException whose message names the ECU address that could not be received.
 */
package ru.cyleno.obd_connection.usb

import java.io.IOException

class AddressNotReceivedException(ecuAddress: String) : IOException("Cannot receive address for ecu $ecuAddress")
