package ru.cyleno.obd.core.command

/**
 * The adapter answered CAN ERROR: it cannot talk on the bus, e.g. it is not on the OBD II gateway.
 */
class CanErrorException(val command: String) : RuntimeException("CAN ERROR for $command")
