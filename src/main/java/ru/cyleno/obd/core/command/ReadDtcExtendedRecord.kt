/*
 * Exposes a CAN bus command alongside a nullable DTC object.
 */
package ru.cyleno.obd.core.command

import ru.cyleno.obd.core.command.uds.dtc.DTC

interface ReadDtcExtendedRecord {
    val canBusCommand: CanBusCommand
    val DTC: DTC?
}
