/*
 * Lists the CAN bus speed choices, from SPEED_1000 down to SPEED_100.
 */
package ru.cyleno.obd_connection.usb

enum class CanBusSpeed {
    SPEED_1000,
    SPEED_800,
    SPEED_500,
    SPEED_400,
    SPEED_250,
    SPEED_125,
    SPEED_100
}
