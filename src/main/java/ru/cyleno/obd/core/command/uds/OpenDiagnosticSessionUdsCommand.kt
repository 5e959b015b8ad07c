/*
 * Sends a fixed eight-byte UDS request built from a constant string, with no extra reply handling.
 */
package ru.cyleno.obd.core.command.uds

import ru.cyleno.core.utils.Logger
import ru.cyleno.obd.core.EcuProtocol
import ru.cyleno.obd.core.command.CanBusCommand

class OpenDiagnosticSessionUdsCommand(logger: Logger?) : CanBusCommand("02 10 03 55 55 55 55 55", EcuProtocol.UDS, logger)
