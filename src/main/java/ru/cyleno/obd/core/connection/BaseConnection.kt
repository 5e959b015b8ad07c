/*
 * Gives every Connection a shared executeCommand that logs the request, sends it through subclass
 * hooks, cleans the reply and stores it, or the error, on the Command itself. Subclasses must
 * supply the raw byte hook. The Command hook and the clear-DTC hook return null by default, and a
 * null means "not handled, try the next hook". connect only logs, and disconnect saves the file
 * log.
 */
package ru.cyleno.obd.core.connection

import java.io.IOException
import ru.cyleno.core.utils.FileLogger
import ru.cyleno.core.utils.Logger
import ru.cyleno.obd.core.command.Command
import ru.cyleno.obd.core.command.uds.ClearDtcUdsCommand
import ru.cyleno.obd_connection.usb.AddressNotReceivedException

abstract class BaseConnection(
    protected var fileLogger: FileLogger,
    protected val logger: Logger
) : Connection {
    @Throws(IOException::class, InterruptedException::class)
    override fun connect() {
        fileLogger.appendLine("Connect to ${this.connectionType.value}")
    }

    @Throws(InterruptedException::class)
    override fun executeCommand(command: Command) {
        // Locking on the connection lets only one command use the link at a time, so requests and
        // replies from different threads cannot interleave.
        synchronized(this@BaseConnection) {
            val stringCommand = ">>> ${command.stringCommand}"
            fileLogger.appendLine(stringCommand)
            logger.d(TAG, stringCommand)

            try {
                command.startExecutionTime = System.currentTimeMillis()
                val byteCommand = command.command

                // A ClearDtcUdsCommand tries its own hook first, then the byte path, then the
                // Command path; other commands skip the clear-DTC hook. If every hook returns
                // null, the result is empty. Every '>' is removed before trimming, so "OK >"
                // becomes "OK".
                val response = when (command) {
                    is ClearDtcUdsCommand -> {
                        internalExecuteClearDtcCommand(byteCommand)
                            ?: internalExecuteCommand(byteCommand)
                            ?: internalExecuteCommand(command)
                    }

                    else -> {
                        internalExecuteCommand(command.command)
                            ?: internalExecuteCommand(command)
                    }
                }.orEmpty()
                    .replace(">", "")
                    .trim()

                fileLogger.appendLine("<<< $response")
                logger.d(TAG, "<<< $response")

                command.result = response
            } catch (e: Exception) {
                command.throwable = e
                logger.e(TAG, e, "Failed to execute command ${command.stringCommand}")
            }
        }
    }

    @Throws(IOException::class)
    override fun disconnect() {
        fileLogger.saveFile()
    }

    @Throws(IOException::class, InterruptedException::class)
    protected abstract fun internalExecuteCommand(command: ByteArray): String?

    @Throws(InterruptedException::class, AddressNotReceivedException::class)
    protected open fun internalExecuteCommand(command: Command): String? = null

    @Throws(IOException::class, InterruptedException::class)
    protected open fun internalExecuteClearDtcCommand(command: ByteArray): String? = null

    companion object {
        private const val TAG = "BaseConnection"
    }
}
