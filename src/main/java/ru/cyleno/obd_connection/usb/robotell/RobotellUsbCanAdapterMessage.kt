/*
 * Builds the bytes sent to the adapter for one CAN message from its id, flags and data. The frame
 * opens with two 0xAA bytes, then four id bytes, the data padded to eight bytes, the length, a
 * zero byte, the extended and remote flags, a checksum and two 0x55 bytes. Id, data and checksum
 * bytes that equal a control value are escaped as they are appended.
 */
package ru.cyleno.obd_connection.usb.robotell

import ru.cyleno.vagcockpit.utils.toHex

class RobotellUsbCanAdapterMessage(
    var address: Int,
    private val requestData: Boolean = false,
    private val extended: Boolean = false,
    private val data: List<Int>

) {
    /**
     * Rebuilt on each read, so a changed address shows up in the next buffer.
     */
    val buffer: List<Int>
        get() = createBuffer()

    private fun createBuffer(): List<Int> {
        val addr = address
        val ext = if (extended) 1 else 0
        val rtr = if (requestData) 1 else 0
        val length = data.size

        val result = ArrayList<Int>()
        var accumulation = 0
        result.add(0xAA)
        result.add(0xAA)
        val strId = addr.toHex(length = 8)

        // A standard id keeps 11 bits, low byte first, followed by two zero bytes: 0x7E0 gives E0
        // 07 00 00.
        if (ext == 0) {
            val sub = strId.substring(6, 8)
            val b7 = sub.toInt(16)
            insertCrtl(result, b7)
            accumulation += b7
            result.add(b7)

            val sub1 = strId.substring(4, 6)
            val b6 = sub1.toInt(16) and 0x07
            insertCrtl(result, b6)
            accumulation += b6
            result.add(b6)

            accumulation += 0
            result.add(0)
            result.add(0)
        } else {
            // An extended id keeps 29 bits, low byte first: 0x18DAF110 gives 10 F1 DA 18.
            val sub = strId.substring(6, 8)
            val b7 = sub.toInt(16)
            insertCrtl(result, b7)
            accumulation += b7
            result.add(b7)

            val sub1 = strId.substring(4, 6)
            val b6 = sub1.toInt(16)
            insertCrtl(result, b6)
            accumulation += b6
            result.add(b6)

            val sub2 = strId.substring(2, 4)
            val b5 = sub2.toInt(16)
            insertCrtl(result, b5)
            accumulation += b5
            result.add(b5)

            val sub3 = strId.substring(0, 2)
            val b4 = sub3.toInt(16) and 0x1F
            insertCrtl(result, b4)
            accumulation += b4
            result.add(b4)
        }

        for (i in 0 until length) {
            insertCrtl(result, data[i])
            result.add(data[i])
            accumulation += data[i]
        }

        if (length < 8) {
            for (i in 0 until (8 - length)) {
                result.add(0)
            }
        }

        result.add(length)  // Data length

        accumulation += length
        // 0-byte
        result.add(0)
        // Extended frame flag
        result.add(ext)
        // Remote request flag
        result.add(rtr)
        accumulation += ext
        accumulation += rtr
        // The checksum is the low byte of the sum of the unescaped id, data, length and flag
        // values: 0x7E0 with data 02 01 00 gives 0xED.
        accumulation = accumulation and 0xFF

        insertCrtl(result, accumulation)

        result.add(accumulation) // Sum check
        result.add(0x55)
        result.add(0x55)

        return result
    }

    // Control bytes (0x55, 0xA5, 0xAA) are escaped by doubling them
    private fun insertCrtl(buffer: ArrayList<Int>, tmp: Int) {
        when (tmp) {
            0x55, 0xA5, 0xAA -> {
                buffer.add(tmp)
            }
        }
    }
}
