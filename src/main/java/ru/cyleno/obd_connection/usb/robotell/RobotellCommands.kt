/*
 * Supplies one 21-value command frame, built lazily on first read and shared as the same mutable
 * list by every caller.
 */
package ru.cyleno.obd_connection.usb.robotell

/**
 * Command `\xAA\xAA\xff\xfe\xff\x1\x0\x0\x0\x80\x0\x0\x0\x0\x8\xff\x1\x0\x66\x55\x55`
 */
object RobotellCommands {
    val initCommandBuffer: MutableList<Int> by lazy {
        mutableListOf(
            0xaa, 0xaa, 0xff, 0xfe, 0xff, 0x1, 0x0, 0x0, 0x0, 0x80,
            0x0, 0x0, 0x0, 0x0, 0x8, 0xff, 0x1, 0x0, 0x66, 0x55, 0x55
        )
    }
}
