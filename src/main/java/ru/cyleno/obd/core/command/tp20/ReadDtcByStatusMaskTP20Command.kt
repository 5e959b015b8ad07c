/*
 * Requests stored trouble codes over TP 2.0 with the given sub-function and splits the reply into
 * codes. DTC drops each frame's first byte, joins the rest, skips four header bytes and reads one
 * code from each three-byte group.
 */
package ru.cyleno.obd.core.command.tp20

import ru.cyleno.core.utils.Logger
import ru.cyleno.vagcockpit.utils.toHex
import ru.cyleno.obd.core.command.CanBusCommand
import ru.cyleno.obd.core.command.ReadDtcByStatusMask

internal class ReadDtcByStatusMaskTP20Command(
    subFunction: String = "02",
    logger: Logger? = null,
) : CanBusTP20Command(
    command = "10 00 04 18 $subFunction FF 00",
    logger = logger,
), ReadDtcByStatusMask {
    override val canBusCommand: CanBusCommand
        get() = this

    /**
     * Only the two code bytes of each group are kept, as a hex pair like "01 2A". A short last
     * group still gives an entry, so 8 bytes after the header yield 3 codes.
     */
    override val DTC: List<String>
        get() = bufferLines.asSequence()
        .map { it.drop(1) }
        .flatten()
        .drop(4)
        .chunked(BYTES_PER_DTC)
        .map { dtcInfo ->
            dtcInfo.take(2)
                .joinToString(" ") { it.toHex(length = 2) }
        }
        .toList()

    override fun onResultParsed() {
    }

    private companion object {
        /**
         * 2 байта - код ошибки, 1 байт - статус
         */
        const val BYTES_PER_DTC: Int = 3
    }
}
