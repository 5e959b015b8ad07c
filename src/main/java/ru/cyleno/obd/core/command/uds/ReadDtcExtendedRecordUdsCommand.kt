/*
 * Requests the extended record of one fault code and decodes it into a DTC. DTC is null unless the
 * reply succeeded and spans several rows. parseDtc flattens the rows, checks that the echoed code
 * matches dtcHexCode and reads fixed offsets. Any exception, such as a reply too short for those
 * offsets, is logged and turned into null.
 */
package ru.cyleno.obd.core.command.uds

import ru.cyleno.core.utils.Logger
import ru.cyleno.vagcockpit.utils.toHex
import ru.cyleno.obd.core.EcuProtocol
import ru.cyleno.obd.core.command.CanBusCommand
import ru.cyleno.obd.core.command.ReadDtcExtendedRecord
import ru.cyleno.obd.core.command.uds.dtc.DTC

class ReadDtcExtendedRecordUdsCommand(
    private val dtcHexCode: String,
    logger: Logger? = null
) : CanBusCommand("06 19 06 $dtcHexCode FF 55", EcuProtocol.UDS, logger),
    ReadDtcExtendedRecord {

    override val DTC: DTC?
        get() = if (!isSuccess() || !isMultiLineResponse()) {
            null
        } else {
            try {
                parseDtc()
            } catch (e: Exception) {
                logger?.e(TAG, e, "Failed parse dtc code from response")
                null
            }
        }

    override val canBusCommand: CanBusCommand
        get() = this

    private fun parseDtc(): DTC? {
        val buffer = buffer
            .chunked(8)
            .map { it.drop(1) }
            .flatten()

        if (buffer.isEmpty()) {
            return null
        }

        val length = buffer[0]
        val response = buffer
            .drop(1)
            .take(length)
            .drop(2)
        val dtcCode = response.take(3).joinToString(" ") { it.toHex(length = 2) }
        // This is an exact string compare, so dtcHexCode must be two-digit bytes separated by
        // single spaces, in the letter case toHex gives.
        if (dtcCode != dtcHexCode) return null

        val numberOfOccurrence = response[3]
        // Example: 5 becomes "00000101".
        val dtcStatus = response[4].toString(2).padStart(8, '0')
        val dataLength = response[5] // count bytes for next data
        val severityInfo = response[6] // DTCSeverityRecordNumber

        val priorityMaintenance = response[8]

        // Three bytes are read big-endian, so 00 01 F4 gives 500. response[7] is not read.
        val mileAge = response
            .subList(9, 12)
            .joinToString("") { it.toHex(length = 2) }
            .toInt(16)

        // code is the three code bytes read as one decimal number, so "01 23 45" gives 74565.
        return DTC(
            code = dtcCode.replace(" ", "").toInt(16).toString(),
            hexCode = dtcCode,
            statusDefinition = severityInfo,
            bitState = dtcStatus,
            priority = priorityMaintenance,
            counter = numberOfOccurrence,
            index = dataLength,
            mileage = mileAge
        )
    }

    companion object {

        private const val TAG = "UdsReadExtendedDtcRecordCommand"

        private const val DTC_INFO_PAYLOAD_SIZE = 20
    }
}
