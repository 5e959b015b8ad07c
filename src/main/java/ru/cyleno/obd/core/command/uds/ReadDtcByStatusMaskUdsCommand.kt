/*
 * Asks a UDS unit for fault codes under the given subfunction and keeps them as space-separated
 * hex strings. Each setResult clears the list, passes the result to the base class and then parses
 * buffer. parseDtc first calls isSuccess, which may cut a multi-row buffer down to one matching
 * row.
 */
package ru.cyleno.obd.core.command.uds

import ru.cyleno.core.utils.Logger
import ru.cyleno.vagcockpit.utils.toHex
import ru.cyleno.obd.core.EcuProtocol
import ru.cyleno.obd.core.command.CanBusCommand
import ru.cyleno.obd.core.command.ReadDtcByStatusMask

class ReadDtcByStatusMaskUdsCommand(
    logger: Logger? = null,
    subfunction: String
) : CanBusCommand("03 19 $subfunction AE 55 55 55 55", EcuProtocol.UDS, logger), ReadDtcByStatusMask {

    private val dtcList by lazy {
        arrayListOf<String>()
    }

    /**
     * Parsing runs on every result and starts from an empty list, so the codes are those of the
     * latest reply.
     */
    override fun setResult(result: String?) {
        dtcList.clear()
        super.setResult(result)
        parseDtc()
    }

    override val canBusCommand: CanBusCommand
        get() = this

    override val DTC: List<String>
        get() = dtcList

    override fun isSuccess(): Boolean {
        if (isMultiLineResponse()) {
            val commandId = buffer.firstOrNull() ?: return false
            if (commandId == 16) {
                return super.isSuccess()
            }

            // The first 8-byte row whose third byte equals commandBuffer[2] replaces buffer. A row
            // shorter than three bytes never matches.
            val flowControlRow = buffer.chunked(8)
                .find { it.getOrNull(2) == commandBuffer[2] }

            if (flowControlRow != null) {
                buffer.clear()
                buffer.addAll(flowControlRow)
                return super.isSuccess()
            }

            return false
        }
        return super.isSuccess()
    }

    private fun parseDtc() {
        if (!isSuccess()) return

        if (isMultiLineResponse()) {
            val payload = buffer
                .chunked(8)
                .map { it.drop(1) }
                .flatten()
            // payload[0] is the reply length. Example: with 11, the 11 bytes after it lose 3
            // header bytes, leaving 8, which split into two 4-byte entries.
            payload
                .drop(1)
                .take(payload[0])
                .drop(3)
                .chunked(4) // 3 bytes of DTC code and 1 status byte
                .forEach {
                    // A trailing chunk shorter than 4 bytes is skipped.
                    if (it.size == 4) {
                        val dtc = it.take(3).joinToString(" ") { value -> value.toHex(length = 2) }
                        dtcList.add(dtc)
                    }
                }
        } else {
            val availableDtcCount = buffer[0]
            // A length above 3 leaves room past the three header bytes. A single-row reply yields
            // at most one code, read from indexes 4 to 6.
            if (availableDtcCount > 0x03) {
                val dtc = buffer.drop(4).take(3).joinToString(" ") { it.toHex(length = 2) }
                dtcList.add(dtc)
            }
        }
    }
}
