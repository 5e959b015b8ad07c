/*
 * Exposes a CAN bus command alongside a list of DTC strings.
 */
package ru.cyleno.obd.core.command

interface ReadDtcByStatusMask {
    val canBusCommand: CanBusCommand
    val DTC: List<String>
}
