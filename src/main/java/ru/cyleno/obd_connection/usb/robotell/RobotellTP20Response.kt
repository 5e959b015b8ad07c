/*
 * Holds raw reply values and a receiver id, plus constants used to classify and split them.
 */
package ru.cyleno.obd_connection.usb.robotell

class RobotellTP20Response(val buffer: List<Int>, val receiveId: String) {

    companion object {
        const val ACK_BYTE = 'B'
        const val DISCONNECTED = "A8"
        const val PACKET_SIZE = 8
    }
}
