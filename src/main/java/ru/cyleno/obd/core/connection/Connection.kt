/*
 * Defines the link contract: a ConnectionType, a connected check, connect, running commands that
 * record their own result, and disconnect.
 */
package ru.cyleno.obd.core.connection

import java.io.IOException
import ru.cyleno.obd.core.ConnectionType
import ru.cyleno.obd.core.command.Command

interface Connection {
    val connectionType: ConnectionType
    fun isConnected(): Boolean

    @Throws(IOException::class, InterruptedException::class)
    fun connect()

    @Throws(InterruptedException::class)
    fun executeCommand(command: Command)

    @Throws(IOException::class)
    fun disconnect()
}
