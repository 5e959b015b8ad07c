package ru.cyleno.obd.core.command

import ru.cyleno.core.utils.Logger
import ru.cyleno.obd.core.EcuProtocol

/**
 * A raw CAN frame for an ECU, written with its PCI byte (e.g. "03 22 F4 0C 55 55 55 55"). The reply
 * rows are parsed into buffer.
 */
open class CanBusCommand(
    command: String,
    val protocol: EcuProtocol,
    protected val logger: Logger? = null
) : Command(command) {

    /**
     * Every byte of the reply, all rows in order.
     */
    val buffer: MutableList<Int> = arrayListOf()

    private var rowsCount = 0

    /**
     * The bytes of the request as it is sent now.
     */
    val commandBuffer: List<Int>
        get() = stringCommand.trim().split(" ").map { it.toInt(16) }

    /**
     * The length of a single frame reply (its PCI byte), 0 with no reply.
     */
    val payloadLength: Int
        get() = buffer.firstOrNull()?.and(0x0F) ?: 0

    fun isMultiLineResponse(): Boolean = rowsCount > 1

    override fun setResult(result: String?) {
        rawResult = result?.let { fixedResult(it) }
        buffer.clear()
        rowsCount = 0
        when (rawResult) {
            NO_DATA -> {
                logger?.e(TAG, "NO DATA for $stringCommand")
                internalThrowable = NoDataException(command = stringCommand)
            }

            CAN_ERROR -> {
                logger?.e(TAG, "CAN ERROR for $stringCommand")
                internalThrowable = CanErrorException(command = stringCommand)
            }

            else -> rawResult?.takeIf { it.isNotEmpty() }?.split(ROW_SEPARATOR)?.forEach { row ->
                row.trim().split(" ").forEach { buffer.add(it.toInt(16)) }
                rowsCount++
            }
        }
        endExecutionTime = System.currentTimeMillis()
    }

    /**
     * The ECU answered the request's service: the reply's service byte is the request's plus 0x40
     * (a first frame carries it one byte later).
     */
    override fun isSuccess(): Boolean {
        if (internalThrowable != null || buffer.isEmpty()) return false
        val serviceIndex = if (buffer[0] and 0xF0 == FIRST_FRAME) 2 else 1
        val request = commandBuffer
        return buffer.size > serviceIndex && request.size > 1 && buffer[serviceIndex] == request[1] + POSITIVE_RESPONSE_OFFSET
    }

    /**
     * Rows of a reply, separated by "\r" (ELM327) or "\n" (USB adapter), each trimmed, empty rows
     * dropped and joined by "\r"; a reply of the adapter such as NO DATA stays as it is.
     */
    protected fun fixedResult(result: String): String = result.split('\r', '\n')
        .map { it.trim() }
        .filter { it.isNotEmpty() }
        .joinToString(ROW_SEPARATOR)

    private companion object {
        const val TAG = "CanBusCommand"
        const val NO_DATA = "NO DATA"
        const val CAN_ERROR = "CAN ERROR"
        const val ROW_SEPARATOR = "\r"
        const val FIRST_FRAME = 0x10
        const val POSITIVE_RESPONSE_OFFSET = 0x40
    }
}
