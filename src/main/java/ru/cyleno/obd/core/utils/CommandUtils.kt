/*
 * Classifies a Command by its protocol or by its command text.
 */
package ru.cyleno.obd.core.utils

import ru.cyleno.obd.core.EcuProtocol
import ru.cyleno.obd.core.command.CanBusCommand
import ru.cyleno.obd.core.command.Command

private const val ACK_START_CHAR = 'B'

val Command.isUdsCommand: Boolean
    get() = this is CanBusCommand && this.protocol == EcuProtocol.UDS

val Command.isTP20Command: Boolean
    get() = this is CanBusCommand && this.protocol == EcuProtocol.TP2_0

/**
 * Matches only the ending of the trimmed text.
 */
val Command.isGetAddressCommand: Boolean
    get() = stringCommand.trim().endsWith("C0 00 10 00 03 01")

val Command.isDisconnectCommand: Boolean
    get() = stringCommand.trim() == "A8"

/**
 * Length is checked after trimming, but the 'B' test uses the untrimmed text, so a leading space
 * makes it fail.
 */
val Command.isAckCommand: Boolean
    get() = stringCommand.trim().length == 2 && stringCommand.startsWith(ACK_START_CHAR)
