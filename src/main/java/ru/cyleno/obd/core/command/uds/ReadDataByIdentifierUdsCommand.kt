/*
 * Reads one identifier from a UDS unit and turns the reply into text. The given id goes into the
 * request, and identifierValue strips framing, length, response code and identifier bytes before
 * decoding.
 */
package ru.cyleno.obd.core.command.uds

import ru.cyleno.core.utils.Logger
import ru.cyleno.obd.core.EcuProtocol
import ru.cyleno.obd.core.command.CanBusCommand
import ru.cyleno.obd.core.command.ReadDataByIdentifier

class ReadDataByIdentifierUdsCommand(
    id: String,
    logger: Logger? = null
) : CanBusCommand("03 22 F1 $id 55 55 55 55", EcuProtocol.UDS, logger), ReadDataByIdentifier {

    /**
     * Null when isSuccess fails or buffer is empty. Otherwise the remaining bytes are filtered to
     * 1..126, where bytes above 127 turn negative after toByte, and are decoded as ISO-8859-1.
     */
    override val identifierValue: String?
        get() = if (!isSuccess() || buffer.isEmpty()) {
            null
        } else {
            // Example: each 8-byte row loses its first byte, so two rows give 14. With buffer[1] =
            // 10, dropping the length leaves 13, taking 10 leaves 10, and dropping 3 leaves 7 data
            // bytes.
            val array = if (isMultiLineResponse()) {
                val responseSize = buffer[1]
                buffer.asSequence()
                    .chunked(8)
                    .map { it.drop(1) }
                    .flatten()
                    .drop(1) // length
                    .take(responseSize)
                    .drop(3) // response code and identifier
                    .toList()
            } else {
                buffer.drop(1)
                    .take(payloadLength)
                    .drop(3) // response code and identifier
            }
            // keep only printable characters
            array.map { it.toByte() }
                .filter { it in 1..<127 }
                .toByteArray()
                .toString(Charsets.ISO_8859_1)
        }

    override val canBusCommand: CanBusCommand
        get() = this
}
