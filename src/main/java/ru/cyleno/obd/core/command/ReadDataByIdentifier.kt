/*
 * Exposes a CAN bus command alongside a nullable identifier value.
 */
package ru.cyleno.obd.core.command

interface ReadDataByIdentifier {
    val canBusCommand: CanBusCommand
    val identifierValue: String?
}
