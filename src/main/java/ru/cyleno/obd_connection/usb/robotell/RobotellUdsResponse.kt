/*
 * Wraps the bytes received for one id and renders them as hex text, one line for each row of up to
 * eight values.
 */
package ru.cyleno.obd_connection.usb.robotell

import ru.cyleno.vagcockpit.utils.toHex

class RobotellUdsResponse(
    private val buffer: List<Int>,
    val receiveId: String
) {

    fun isEmpty(): Boolean = buffer.isEmpty()

    val hex: String
        get() = packets.joinToString("\n") { list ->
            list.joinToString(" ") { it.toHex(null, 2) }
        }

    /**
     * Splits the buffer in order, so 20 bytes give rows of 8, 8 and 4.
     */
    private val packets: List<List<Int>>
        get() = buffer.chunked(PACKET_SIZE)

    companion object {
        private const val PACKET_SIZE = 8
        const val SINGLE_FRAME_BIT = '0'
        const val FIRST_FRAME_BIT = '1'
        const val CONSECUTIVE_FRAME_BIT = '2'
    }

}
