package ru.cyleno.obd.core.command

/**
 * The adapter answered NO DATA: the ECU sent nothing back to this command.
 */
class NoDataException(val command: String) : RuntimeException("NO DATA for $command")
