/*
 * Talks to an adapter over a TCP socket. connect asks the provider for the address each time and
 * opens a fresh Socket with a 5000 ms timeout; failures are logged and rethrown. Commands are
 * written as raw bytes and flushed, then the reply is read through ElmMessageReader. The socket
 * field is the only state, and disconnect closes it and sets it to null.
 */
package ru.cyleno.obd_connection.wifi

import java.net.InetSocketAddress
import java.net.Socket

import ru.cyleno.core.utils.FileLogger
import ru.cyleno.core.utils.Logger
import ru.cyleno.obd.core.ConnectionType
import ru.cyleno.obd.core.connection.BaseConnection
import ru.cyleno.obd_connection.utils.ElmMessageReader

class WiFiConnection(
    fileLogger: FileLogger,
    logger: Logger,
    private val adapterInfoProvider: WiFiAdapterInfoProvider
) : BaseConnection(fileLogger, logger) {

    private var socket: Socket? = null

    private companion object {
        @Deprecated("Устаревшая константа")
        const val CONNECTION_TIMEOUT_MS = 5000
    }

    override val connectionType: ConnectionType by lazy { ConnectionType.WIFI }

    override fun connect() {
        super.connect()
        val wiFiAddress = adapterInfoProvider.provideWiFiAdapterInfo()
        fileLogger.appendLine(message = "Adapter info. IP: ${wiFiAddress.ip}, port: ${wiFiAddress.port}")
        socket = Socket()
        try {
            // If connect throws, the unconnected Socket stays in the field, so isConnected reports
            // false until a later connect replaces it.
            socket?.connect(InetSocketAddress(wiFiAddress.ip, wiFiAddress.port), CONNECTION_TIMEOUT_MS)
        } catch (e: Exception) {
            fileLogger.appendLine("[ERROR]\tFailed connect to WIFI adapter\t${e.message}")
            throw e
        }
    }

    override fun disconnect() {
        super.disconnect()
        socket?.close()
        socket = null
    }

    /**
     * A null socket, before connect or after disconnect, counts as not connected.
     */
    override fun isConnected(): Boolean = socket?.isConnected ?: false

    override fun internalExecuteCommand(command: ByteArray): String? {
        // With no socket the method returns null without sending anything.
        val inputStream = socket?.getInputStream() ?: return null
        val outputStream = socket?.getOutputStream() ?: return null
        outputStream.write(command)
        outputStream.flush()
        // Blocks until '>' arrives, the stream ends, or 5000 ms of idle time pass.
        return ElmMessageReader.readMessageFromInputStream(inputStream)
    }

    override fun internalExecuteClearDtcCommand(command: ByteArray): String? {
        val outputStream = socket?.getOutputStream() ?: return null
        val inputStream = socket?.getInputStream() ?: return null
        outputStream.write(command)
        outputStream.flush()
        // Multiline reading ignores '>', so the reply returns only after 5000 ms of idle time or
        // at end of stream.
        return ElmMessageReader.readMessageFromInputStream(inputStream, readMultiline = true)
    }
}
