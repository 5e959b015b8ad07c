/*
 * Reads the extended record for one trouble code over TP 2.0 and builds a DTC from the reply. DTC
 * calls parseDTC. On any exception it logs the code and returns null. parseDTC drops each frame's
 * first byte, skips six header bytes and reads seven bytes by position.
 */
package ru.cyleno.obd.core.command.tp20

import ru.cyleno.core.utils.Logger
import ru.cyleno.vagcockpit.utils.toHex
import ru.cyleno.obd.core.command.CanBusCommand
import ru.cyleno.obd.core.command.ReadDtcExtendedRecord
import ru.cyleno.obd.core.command.uds.dtc.DTC

internal class ReadDtcExtendedRecordTP20Command(
    private val dtcHexCode: String,
    logger: Logger?,
) : CanBusTP20Command(
    command = "10 00 05 12 00 04 $dtcHexCode",
    logger = logger,
), ReadDtcExtendedRecord {
    override val canBusCommand: CanBusCommand
        get() = this

    override val DTC: DTC?
        get() = try {
            parseDTC()
        } catch (e: Exception) {
            logger?.e(
                tag = "CanBusTP20Command",
                error = e,
                message = "Failed to parse dtc for $dtcHexCode",
            )
            null
        }

    override fun onResultParsed() {
    }

    private fun parseDTC(): DTC {
        // A reply with fewer than seven bytes after the header throws in the indexing below. The
        // DTC getter catches this and returns null.
        val info = bufferLines.asSequence()
            .map { it.drop(1) }
            .flatten()
            .drop(6)
            .toList()

        // The first byte is kept as 8-digit binary text, so a value of 5 becomes "00000101".
        val occurrenceCounter = info[0]
            .toString(2)
            .padStart(8, '0')

        val agingCounter = info[1]

        val confirmedCounter = info[2]

        val iffID = info[3]

        /* Три байта, собранные в одно число */
        val distance = info.subList(4, 7)
            .joinToString(separator = "") { it.toHex(length = 2) }
            .toInt(radix = 16)
        // The code is read as one hex number and written in decimal, padded to five digits, so "01
        // 2A" gives "00298". Mileage joins bytes 4 to 6 in order, so 00 01 00 gives 256.
        return DTC(
            code = dtcHexCode.replace(oldValue = " ", newValue = "")
                .toInt(radix = 16)
                .toString()
                .padStart(length = 5, padChar = '0'),
            hexCode = dtcHexCode,
            statusDefinition = agingCounter,
            bitState = occurrenceCounter,
            priority = 0,
            counter = confirmedCounter,
            index = iffID,
            mileage = distance,
        )
    }

    private companion object {
        const val EMPTY_STRING = ""
    }
}
