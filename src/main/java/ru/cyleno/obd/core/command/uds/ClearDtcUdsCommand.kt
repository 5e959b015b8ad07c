/*
 * Builds a UDS clear request and judges its reply. The base class decides in most cases, except
 * for multi-row replies whose first byte is not 16.
 */
package ru.cyleno.obd.core.command.uds

import ru.cyleno.core.utils.Logger
import ru.cyleno.obd.core.EcuProtocol
import ru.cyleno.obd.core.command.CanBusCommand

class ClearDtcUdsCommand(
    command: String = "04 14 FF FF FF 55 55 55",
    logger: Logger? = null
) : CanBusCommand(command, EcuProtocol.UDS, logger) {

    override fun isSuccess(): Boolean {
        if (isMultiLineResponse()) {
            val commandId = buffer.firstOrNull() ?: return false
            if (commandId == 16) {
                return super.isSuccess()
            }

            val flowControlRow = buffer.chunked(8)
                .find { it.getOrNull(2) == commandBuffer[2] }

            if (flowControlRow != null) {
                // Replacing buffer means later reads, and any repeat call of isSuccess, see only
                // this one row.
                buffer.clear()
                buffer.addAll(flowControlRow)
                return super.isSuccess()
            }

            return false
        }
        return super.isSuccess()
    }
}
