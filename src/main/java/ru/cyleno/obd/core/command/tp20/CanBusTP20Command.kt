/*
 * Parses adapter replies for TP 2.0 commands. setResult turns the raw text into hex byte lines,
 * reads the acknowledgment counter, notes keep-alive and disconnect markers, and strips those
 * control lines. It then passes the remaining payload lines to the subclass through
 * onResultParsed. The outgoing command carries packetsCount after its leading 1.
 */
package ru.cyleno.obd.core.command.tp20

import ru.cyleno.core.utils.Logger
import ru.cyleno.vagcockpit.utils.toHex
import ru.cyleno.obd.core.EcuProtocol
import ru.cyleno.obd.core.command.CanBusCommand
import ru.cyleno.obd.core.command.CanErrorException
import ru.cyleno.obd.core.command.NoDataException

abstract class CanBusTP20Command(
    command: String,
    logger: Logger? = null
) : CanBusCommand(
    command = command,
    protocol = EcuProtocol.TP2_0,
    logger = logger
) {

    /**
     * Low hex digit of the first byte of the last reply line whose first byte begins with 1.
     * getValueForAck reads it.
     */
    private var packetsReceived = 0
    var packetsCount = 0
    protected val bufferLines = arrayListOf<ArrayList<Int>>()
    private var isDisconnected = false
    private var isHaveKeepAlive = false

    override fun setResult(result: String?) {
        rawResult = result?.let { fixedResult(it) }

        if (rawResult == "NO DATA") {
            logger?.e(TAG, "NO_DATA for $stringCommand, maybe adapter not support command")
            internalThrowable = NoDataException(command = stringCommand)
        } else if (rawResult == "CAN ERROR") {
            logger?.e(TAG, "CAN_BUS_ERROR for $stringCommand, did you connected adapter to OBD II gateway")
            internalThrowable = CanErrorException(command = stringCommand)
        } else {
            // These steps must run in this order. The ack scan needs the unfiltered lines, and the
            // keep-alive and disconnect checks must see their single-byte lines before the filter
            // removes them.
            fillBuffer(rawResult ?: "")
            findAndSetValueForAck()
            findKeepAliveByte()
            findDisconnectedByte()
            filterBufferLinesFromAckAndKeepAlive()

            onResultParsed()
        }

        // This is set on every path, including NO DATA and CAN ERROR.
        endExecutionTime = System.currentTimeMillis()
    }

    protected abstract fun onResultParsed()

    fun ecuDisconnected() = isDisconnected

    fun haveKeepAliveByte() = isHaveKeepAlive

    /**
     * Only the first "10" is replaced, which in these commands is the leading byte.
     */
    override fun getStringCommand(): String = super.getStringCommand().replaceFirst("10", "1${packetsCount.toHex()}")

    /**
     * The counter wraps within 0..15: 3 gives 4, and 15 gives 0.
     */
    fun getValueForAck(): Int = (packetsReceived + 1).let { if (it > 15) 0 else it }

    override fun getResultString(): String = bufferLines.joinToString(separator = "\r") { bytes -> bytes.joinToString(separator = " ") { it.toHex().padStart(length = 2, padChar = '0') } }

    /**
     * The reply succeeds when more than four bytes were read and the fourth remaining payload byte
     * equals the request's fourth byte plus 0x40.
     */
    override fun isSuccess() = buffer.isNotEmpty() && buffer.size > 4 && bufferLines.flatten().getOrNull(3) == commandBuffer[3] + 0x40

    private fun fillBuffer(result: String) {
        buffer.clear()
        bufferLines.clear()

        // An empty result leaves the buffers empty.
        if (result.isEmpty()) return

        result.split("\r").forEach { line ->
            val arrayLine = arrayListOf<Int>()
            line.trim().split(" ").forEach {
                arrayLine.add(it.toHex(false))
                buffer.add(it.toHex(false))
            }
            bufferLines.add(arrayLine)
        }
    }

    private fun findAndSetValueForAck() {
        if (bufferLines.isEmpty()) return
        // Scans from the end of the lines. If no line matches, packetsReceived keeps its previous
        // value. A first byte reading 13 sets it to 3.
        val lastLine = bufferLines.reversed().firstOrNull { bytes -> bytes.firstOrNull()?.toHex()?.getOrNull(0) == LAST_LINE_START_BIT_FOR_ACK } ?: return
        packetsReceived = lastLine.first().toHex().last().digitToInt(radix = 16)
    }

    private fun findKeepAliveByte() {
        val keepAliveBuffer = bufferLines.firstOrNull { bytes -> bytes.size == 1 && bytes.first() == 0xA3 }
        // Only the first single-byte 0xA3 line is removed here. The filter drops any others.
        isHaveKeepAlive = keepAliveBuffer?.let { bufferLines.remove(it) } ?: false
    }

    private fun findDisconnectedByte() {
        bufferLines.firstOrNull { bytes -> bytes.size == 1 && bytes.first() == 0xA8 }?.let { bytes ->
            isDisconnected = bufferLines.remove(bytes)
        }
    }

    private fun filterBufferLinesFromAckAndKeepAlive() {
        // Drops empty lines, and single-byte lines that are keep-alive or whose first hex digit is
        // B. Longer lines that start with such bytes are kept.
        val remainingLines = bufferLines.filter { it.isNotEmpty() }.filterNot {
            val byte = it.first()
            val isKeepAlive = byte == 0xA3
            val isAckLine = byte.toHex().padStart(length = 2, padChar = '0')[0] == ACK_START_BIT
            it.size == 1 && (isAckLine || isKeepAlive)
        }

        bufferLines.clear()
        bufferLines.addAll(remainingLines)
    }

    companion object {
        const val TAG = "CanBusTP20Command"
        const val LAST_LINE_START_BIT_FOR_ACK = '1'
        const val ACK_START_BIT = 'B'
    }
}
