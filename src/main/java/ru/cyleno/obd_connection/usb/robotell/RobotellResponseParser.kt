/*
 * Reassembles framed replies one received value at a time, using status as a state machine. The
 * status, crc and buffer fields carry over between calls, so one instance must be fed one stream
 * in order. A frame is two 0xAA values, then payload values summed into crc, then a checksum equal
 * to the low byte of that sum, then two 0x55 values. Inside the frame, 0xA5 escapes the value
 * after it.
 */
package ru.cyleno.obd_connection.usb.robotell

class RobotellResponseParser {

    var status = 0
    private var crc = 0
    var buffer = arrayListOf<Int>()

    /**
     * Returns buffer only on the final 0x55 that makes it 21 values long; every other call returns
     * an empty list. A value that breaks the pattern drops back to status 0, and the partial frame
     * is replaced when the next 0xAA arrives.
     */
    fun parseData(ch: Int): List<Int> {
        when (status) {
            0 -> if (ch == 0xaa) {
                status = 1
                buffer = arrayListOf()
                crc = 0
                buffer.add(ch)
                printBuffer()
            }

            1 -> {
                if (ch == 0xaa) {
                    status = 2
                    buffer.add(ch)
                    printBuffer()
                } else {
                    buffer = arrayListOf()
                    status = 0
                }
            }

            2 -> {
                printBuffer()
                // 18 values means 2 header values plus 16 payload values, so this value is the
                // checksum; 0xA5 here means the checksum itself is escaped.
                if (buffer.size == 18) {
                    if (ch == 0xa5) {
                        status = 3
                    } else {
                        // Only the low 8 bits of the sum are compared; for example, payload
                        // summing to 0x1F3 needs checksum 0xF3.
                        crc = crc and 0xff
                        if (crc != ch) {
                            printBuffer()
                            status = 0
                        } else {
                            status = 8
                            buffer.add(ch)
                        }
                    }
                } else {
                    if (ch != 0xa5) {
                        crc += ch
                        buffer.add(ch)
                    } else {
                        // The 0xA5 is not stored; status 4 adds the next value literally, even if
                        // it is 0xA5 or 0xAA.
                        status = 4
                    }
                }
            }

            3 -> {
                crc = crc and 0xff
                if (crc != ch) {
                    status = 0
                } else {
                    status = 8
                    buffer.add(ch)
                }
            }

            4 -> {
                crc += ch
                buffer.add(ch)
                status = 2
            }

            8 -> {
                if (ch == 0x55) {
                    status = 9
                    buffer.add(ch)
                } else {
                    status = 0
                }
            }

            9 -> {
                if (ch == 0x55) {
                    buffer.add(ch)
                    status = 9
                    if (buffer.size == 21) {
                        status = 0
                        return buffer
                    }
                    status = 0
                } else {
                    status = 0
                }
            }
        }
        return emptyList()
    }

    private fun printBuffer() {
    }
}
