/*
 * Contract for a diagnostic session over an adapter: adapter and ECU connection plus command
 * execution return result objects, while disconnectFromAdapter and disconnect may throw
 * IOException.
 */
package ru.cyleno.vagcockpit.domain.canbus

import java.io.IOException

import ru.cyleno.obd.core.command.Command
import ru.cyleno.vagcockpit.models.canbus.CommandExecutionResult
import ru.cyleno.vagcockpit.models.canbus.ConnectionResult
import ru.cyleno.vagcockpit.models.ecu.Ecu

interface CockpitManager {
    fun connectToAdapter(): ConnectionResult
    fun connectToEcu(ecu: Ecu, canConnectCheck: () -> Boolean): ConnectionResult
    fun disconnectFromEcu()
    @Throws(IOException::class)
    fun disconnectFromAdapter()
    @Throws(IOException::class)
    fun disconnect()
    fun executeCommand(command: Command): CommandExecutionResult
    suspend fun updateSendKeepAliveSettings()
}
