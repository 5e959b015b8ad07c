/*
 * Reads fields out of a frame by fixed index. The values at indices 15, 16 and 17 choose the
 * layout, and the buffer must hold at least 18 values or indexing throws.
 */
package ru.cyleno.obd_connection.usb.robotell

import ru.cyleno.vagcockpit.utils.toHex

class RobotellSerialResponse(val buffer: List<Int>) {

    val receiveId: String
        get() {
            val value = StringBuilder()
            // If index 15 is 0xFF or index 16 is not 0x00, four values from index 5 down to 2 are
            // joined; otherwise only indices 3 then 2.
            if (buffer[15] == 0xff) {
                value.append(buffer[5].toHex())
                value.append(buffer[4].toHex())
                value.append(buffer[3].toHex())
                value.append(buffer[2].toHex())
            } else if (buffer[16] == 0x00) {
                value.append(buffer[3].toHex())
                value.append(buffer[2].toHex())
            } else {
                value.append(buffer[5].toHex())
                value.append(buffer[4].toHex())
                value.append(buffer[3].toHex())
                value.append(buffer[2].toHex())
            }
            return value.toString()
        }

    val data: List<Int>
        get() {
            val data = arrayListOf<Int>()
            // Index 14 is the count copied from index 6 on; a count of 3 copies indices 6 to 8. If
            // neither check matches, data is empty.
            if (buffer[15] == 0xff) {
                for (i in 0 until buffer[14]) {
                    data.add(buffer[i + 6])
                }
            } else if (buffer[17] == 0x00) {
                for (i in 0 until buffer[14]) {
                    data.add(buffer[i + 6])
                }
            }
            return data
        }

    /**
     * The list is rebuilt from data on every read of length, isEmpty, isNotEmpty or hex.
     */
    val length: Int
        get() = data.size

    val isEmpty: Boolean
        get() = length == 0

    val isNotEmpty: Boolean
        get() = !isEmpty

    val hex: String
        get() = data.joinToString(" ") { it.toHex(length = 2) }
}
