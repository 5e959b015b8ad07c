/*
 * Reads the identifier named by id over TP 2.0. The request holds the id after fixed bytes.
 * identifierValue turns the buffered reply frames into text: it reads a length byte, drops the
 * first byte of every frame, cuts the joined bytes to that length and decodes the value bytes as
 * ASCII.
 */
package ru.cyleno.obd.core.command.tp20

import java.io.IOException
import ru.cyleno.core.utils.Logger
import ru.cyleno.vagcockpit.utils.toHex
import ru.cyleno.obd.core.command.CanBusCommand
import ru.cyleno.obd.core.command.ReadDataByIdentifier
import ru.cyleno.obd.core.utils.hexToAscii

internal class ReadDataByIdentifierTP20Command(
    id: String,
    logger: Logger? = null,
) : CanBusTP20Command(
    command = "10 00 03 22 F1 $id",
    logger = logger,
), ReadDataByIdentifier {
    override val identifierValue: String?
        @Throws(IOException::class)
        get() {
            // Returns null without parsing when the exchange did not succeed.
            if (!isSuccess) {
                return null
            }
            // Byte 2 of the first data packet holds the payload length. take(length) below uses
            // it to cut any trailing bytes from the last frame.
            val length = bufferLines.flatten()[2]
            println("Length $length, hex [${length.toHex()}]")

            // Dropping each frame's first byte lets the payload bytes of consecutive frames run on
            // without gaps.
            val bufferSequence = bufferLines.asSequence()
                .map { it.drop(1) }
                .flatten()

            println(bufferSequence.joinToString(" ") { it.toHex() })

            val ecuData = bufferSequence.drop(2)

            println(ecuData.joinToString(" ") { it.toHex() })

            // The length counts from the byte two places past the first byte kept. For example, a
            // length of 7 keeps 7 bytes.
            val id = ecuData
                .take(length)

            println(id.joinToString(" ") { it.toHex() })

            // The first three kept bytes are not part of the value. With a length of 7, the
            // remaining 4 bytes become 4 ASCII characters.
            val value = id
                .drop(3)

            println(value.joinToString(" ") { it.toHex() })
            return value.toList()
                .joinToString("") { it.toHex() }
                .hexToAscii()
        }

    override val canBusCommand: CanBusCommand
        get() = this

    override fun onResultParsed() {
    }
}
