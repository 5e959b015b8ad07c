/*
 * Creates USB connections: createConnection builds a new UsbRobotellConnection from the given
 * loggers, USB manager and context, and returns it typed as a Connection.
 */
package ru.cyleno.obd_connection.usb

import android.content.Context
import android.hardware.usb.UsbManager
import ru.cyleno.core.utils.FileLogger
import ru.cyleno.core.utils.Logger
import ru.cyleno.obd.core.connection.Connection
import ru.cyleno.obd_connection.usb.robotell.UsbRobotellConnection

object UsbRobotellApi {

    fun createConnection(fileLogger: FileLogger, logger: Logger, usbManager: UsbManager, context: Context) : Connection {
        return UsbRobotellConnection(fileLogger, logger, usbManager, context)
    }
}
