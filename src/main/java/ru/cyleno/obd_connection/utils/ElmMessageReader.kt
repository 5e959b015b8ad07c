/*
 * Polls an InputStream one byte at a time, appending each byte as a char. It stops at a '>' unless
 * reading multiline, at end of stream, or once the total idle wait exceeds the timeout.
 */
package ru.cyleno.obd_connection.utils

import java.io.InputStream

object ElmMessageReader {

    private const val DEFAULT_TIMEOUT = 5000L

    fun readMessageFromInputStream(
        inputStream: InputStream,
        timeout: Long = DEFAULT_TIMEOUT,
        readMultiline: Boolean = false,
    ): String {
        val resultBuilder = StringBuilder()

        // Only time spent sleeping while no bytes are available is counted. It is never reset when
        // data arrives, so the timeout caps the waiting for the whole message.
        var idleTime = 0L
        while (true) {
            if (inputStream.available() > 0) {
                val c = inputStream.read()
                if (c != -1) {
                    val ch = c.toChar()
                    resultBuilder.append(ch)
                    // In multiline mode '>' is kept and reading goes on until end of stream or the
                    // idle timeout.
                    if (ch == '>' && !readMultiline) {
                        break
                    }
                } else {
                    break
                }
            } else {
                // The elapsed time is measured because sleep(1) may last longer than one
                // millisecond.
                val sleepStart = System.currentTimeMillis()
                Thread.sleep(1)
                val sleepEnd = System.currentTimeMillis()
                idleTime += sleepEnd - sleepStart
                if (idleTime > timeout) break
            }
        }
        return resultBuilder.toString()
    }
}
