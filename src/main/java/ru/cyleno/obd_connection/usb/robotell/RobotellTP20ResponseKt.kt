/*
 * Extension properties classify a reply from the hex text of its first value and split buffer into
 * packets of eight values.
 */
@file:JvmName("RobotellTP20ResponseKt")

package ru.cyleno.obd_connection.usb.robotell

import ru.cyleno.vagcockpit.utils.toHex

val RobotellTP20Response.hex
    get() = packets.joinToString("\r") { it.joinToString(" ") { i -> i.toHex(null, 2) } }

val RobotellTP20Response.firstByte
    get() = buffer.first().toHex(length = 2)

/**
 * This is the first character of the first value's hex text, which isAck compares with 'B'.
 */
val RobotellTP20Response.firstBit
    get() = firstByte.first()

val RobotellTP20Response.length
    get() = buffer.size

val RobotellTP20Response.isEmpty
    get() = length == 0

val RobotellTP20Response.isNotEmpty
    get() = !isEmpty

/**
 * Only a one-value reply whose hex text equals "A8" counts as disconnected.
 */
val RobotellTP20Response.isDisconnected
    get() = if (isEmpty) false else length == 1 && firstByte == RobotellTP20Response.DISCONNECTED

val RobotellTP20Response.isAck
    get() = if (isEmpty) false else length == 1 && firstBit == RobotellTP20Response.ACK_BYTE

fun RobotellTP20Response.check() {
    if (isDisconnected) throw IllegalStateException("Ecu {$receiveId} is disconnected")
}

/**
 * Parses the second hex character of the last packet's first value, so hex text "2A" gives 10.
 */
val RobotellTP20Response.lastPacketCount
    get() = lastPacket.first().toHex(length = 2)[1].toString().toInt(16)

val RobotellTP20Response.packets
    get() = buffer.chunked(RobotellTP20Response.PACKET_SIZE)

/**
 * Throws on an empty buffer; otherwise returns the trailing group of up to eight values, so 20
 * values give indices 16 to 19.
 */
val RobotellTP20Response.lastPacket
    get() = when {
        isEmpty -> throw IllegalArgumentException("Buffer is empty")
        length <= RobotellTP20Response.PACKET_SIZE -> buffer
        else -> buffer.chunked(RobotellTP20Response.PACKET_SIZE).last()
    }
