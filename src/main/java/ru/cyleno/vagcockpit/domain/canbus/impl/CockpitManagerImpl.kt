/*
 * Runs a diagnostic session on top of ConnectionManager by opening the adapter link, bringing up
 * one ECU through command sequences from CommandsFactory, sending commands and tearing the session
 * down. Every ECU-level step goes through executeCommand, which returns NotConnected until
 * connectToAdapter has produced an active connection, so the adapter must be connected first. A
 * TP20 ECU is reached in two steps, and the second step needs an address parsed from the reply to
 * the first step. When a TP20 command runs, the shared packet counter is set before sending and
 * advanced afterwards, then an ack and a keep-alive are sent, each re-entering executeCommand. The
 * connected ECU, the packet counter and the caller's connect predicate are shared state, and
 * disconnectFromEcu resets all three.
 */
package ru.cyleno.vagcockpit.domain.canbus.impl

import java.io.IOException

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.runBlocking

import ru.cyleno.core.utils.FileLogger
import ru.cyleno.obd.core.command.CanBusCommand
import ru.cyleno.obd.core.command.Command
import ru.cyleno.obd.core.command.ObdCommand
import ru.cyleno.obd.core.command.tp20.CanBusTP20Command
import ru.cyleno.obd.core.connection.Connection
import ru.cyleno.obd_connection.bluetooth.BluetoothDeviceNotFoundException
import ru.cyleno.obd_connection.bluetooth.BluetoothDeviceNotSelectedException
import ru.cyleno.obd_connection.bluetooth.BluetoothDisabledException
import ru.cyleno.obd_connection.bluetooth.BluetoothSocketCreationException
import ru.cyleno.obd_connection.usb.UsbRobotellCannotConnectToEcuException
import ru.cyleno.obd_connection.usb.UsbRobotellDeviceNotFoundException
import ru.cyleno.vagcockpit.data.local.prefs.AppPreferences
import ru.cyleno.vagcockpit.domain.Constants
import ru.cyleno.vagcockpit.domain.ObdServiceBridge
import ru.cyleno.vagcockpit.domain.canbus.CockpitManager
import ru.cyleno.vagcockpit.domain.command.CommandsFactory
import ru.cyleno.vagcockpit.domain.connection.ConnectionManager
import ru.cyleno.vagcockpit.models.canbus.BluetoothConnectionFailed
import ru.cyleno.vagcockpit.models.canbus.CommandExecutionResult
import ru.cyleno.vagcockpit.models.canbus.ConnectionFailed
import ru.cyleno.vagcockpit.models.canbus.ConnectionResult
import ru.cyleno.vagcockpit.models.canbus.ConnectionSuccess
import ru.cyleno.vagcockpit.models.canbus.UsbConnectionFailed
import ru.cyleno.vagcockpit.models.connection.ConnectionState
import ru.cyleno.vagcockpit.models.connection.ObdServiceState
import ru.cyleno.vagcockpit.models.ecu.Ecu
import ru.cyleno.vagcockpit.models.ecu.EcuType
import ru.cyleno.vagcockpit.models.ecu.TP20Ecu
import ru.cyleno.vagcockpit.models.ecu.UdsEcu
import ru.cyleno.vagcockpit.utils.toHex

import timber.log.Timber

@Singleton
class CockpitManagerImpl @Inject constructor(
    private val connectionManager: ConnectionManager,
    private val preferences: AppPreferences,
    private val logger: FileLogger,
    private val obdServiceBridge: ObdServiceBridge,
): CockpitManager {

    /**
     * Set only after a full connection sequence succeeds and cleared by disconnectFromEcu; it
     * decides whether a reconnect can be skipped, whether A8 is sent on disconnect and which
     * keep-alive applies.
     */
    private var connectedEcu: Ecu? = null
    /**
     * TP20 sequence counter copied into each TP20 command before sending; it starts at 1 and is
     * reset to 1 on disconnect.
     */
    private var tp20SentPackets = 1
    /**
     * Caller-supplied predicate polled before each connection command; the default false makes a
     * sequence abort if it runs without connectToEcu having stored a predicate.
     */
    private var canConnectCheck: () -> Boolean = { false }
    /**
     * Every flag is false until the init block replaces this value.
     */
    private var sendKeepAlivePrefs = SendKeepAlivePrefs()

    init {
        // runBlocking lets the suspend update run inside the constructor, so the flags are set
        // before any command is sent; the constructing thread waits meanwhile.
        runBlocking {
            updateSendKeepAliveSettings()
        }
    }

    /**
     * An existing connection is reported as AlreadyConnectedToAdapter only when adapterInfo is
     * also present; otherwise connect is attempted again.
     */
    override fun connectToAdapter(): ConnectionResult {
        logger.appendLine("Start connecting to adapter")
        val connectionType = preferences.getConnectionType()
            ?: return ConnectionFailed.ConnectionTypeNotSelected
        val connectionState = connectionManager.connectionState
        val adapterInfo = connectionManager.adapterInfo
        if (connectionState is ConnectionState.Connected && adapterInfo != null) {
            return ConnectionSuccess.AlreadyConnectedToAdapter(adapterInfo = adapterInfo)
        }
        return try {
            connectionManager.connect(connectionType)
            // If connect leaves adapterInfo null, the resulting NullPointerException is caught
            // below and reported as UnknownReason.
            ConnectionSuccess.ConnectedToAdapter(connectionManager.adapterInfo!!)
        } catch (e: Exception) {
            handleConnectionException(e)
        }
    }

    override fun connectToEcu(ecu: Ecu, canConnectCheck: () -> Boolean): ConnectionResult {
        // Stored for the whole ECU session, so later sequences that run through this instance poll
        // the same predicate.
        this.canConnectCheck = canConnectCheck
        logger.appendLine("Start connection to ECU ${ecu.ecuName} ${ecu.ecuDescription}")
        return when (ecu) {
            is UdsEcu -> connectToUdsEcu(ecu)
            is TP20Ecu -> connectToTP20Ecu(ecu)
        }
    }

    @Throws(IOException::class)
    override fun disconnectFromAdapter() {
        logger.appendLine("Disconnect from adapter")
        connectionManager.disconnect()
        // Runs only after connectionManager.disconnect returns, so an IOException leaves the
        // bridge state unchanged.
        obdServiceBridge.lastKnownState = ObdServiceState.Disconnected
    }

    override fun disconnectFromEcu() {
        logger.appendLine("Disconnect from ecu")
        // Must run before connectedEcu is cleared, because sendDisconnectCommand sends A8 only
        // while an ECU is recorded.
        sendDisconnectCommand()
        canConnectCheck = { false }
        tp20SentPackets = 1
        connectedEcu = null
    }

    @Throws(IOException::class)
    override fun disconnect() {
        // The ECU is released first, while the adapter link can still carry the A8 command.
        disconnectFromEcu()
        disconnectFromAdapter()
        Timber.tag(TAG).d("Disconnected")
    }

    override fun executeCommand(command: Command): CommandExecutionResult {
        val activeConnection = connectionManager.activeConnection ?: return CommandExecutionResult.NotConnected
        if (!activeConnection.isConnected()) {
            return CommandExecutionResult.NotConnected
        }

        return try {
            when (command) {
                is CanBusTP20Command -> {
                    executeTP20Command(command, activeConnection)
                    if (command.ecuDisconnected()) {
                        Timber.tag(TAG).d("Ecu disconnected, try to reconnect")
                        return CommandExecutionResult.NotConnected
                    }
                }

                is CanBusCommand -> executeCanBusCommand(command, activeConnection)
                is ObdCommand -> executeObdCommand(command, activeConnection)
            }

            // Errors that the connection records on the command, rather than throws, are turned
            // into Failed here.
            if (command.throwable == null) {
                CommandExecutionResult.Success(command)
            } else {
                CommandExecutionResult.Failed(command, command.throwable)
            }
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed execution command ${command.stringCommand}")
            when (e) {
                is UsbRobotellCannotConnectToEcuException -> CommandExecutionResult.NotConnected
                else -> CommandExecutionResult.Failed(command, e)
            }
        }
    }

    override suspend fun updateSendKeepAliveSettings() {
        // Enables keep-alive for every ECU type; nothing in this method reads stored preferences.
        sendKeepAlivePrefs = SendKeepAlivePrefs(
            dashboard = true,
            engine = true,
            transmission = true,
            fwd = true,
            other = true,
        )
    }

    private fun sendDisconnectCommand() {
        // The result of A8 is not checked, so disconnectFromEcu resets state even if the ECU does
        // not answer.
        if (connectionManager.activeConnection != null && connectedEcu != null) {
            executeCommand(ObdCommand("A8"))
        }
    }

    /**
     * The counter is written before the send and advanced after it; the ack and keep-alive go
     * through executeCommand as ObdCommand and so never change it.
     */
    private fun executeTP20Command(command: CanBusTP20Command, connection: Connection) {
        preExecuteTP20DiagnosticCommand(command)
        connection.executeCommand(command)
        postExecuteTP20DiagnosticCommand(command)
        sendAck(command)
        sendKeepAlive(command)
    }

    private fun sendAck(command: CanBusTP20Command) {
        if (command.ecuDisconnected()) {
            Timber.tag(TAG).d("Ecu disconnected, skip send ack")
            return
        }
        // The ack is B followed by the hex form of the command's ack value.
        val obdCommand = ObdCommand("B${command.getValueForAck().toHex()}")
        executeCommand(obdCommand)
        val resultBytes = obdCommand.getResultBytes()
        // Only the first reply byte is inspected; an empty reply triggers neither follow-up.
        if (!resultBytes.isEmpty()) {
            if (resultBytes.first() == Constants.KEEP_ALIVE_BYTE) {
                executeCommand(ObdCommand("A1 0F 8A FF 4A FF"))
            }
            // A disconnect byte from a TP20 ECU resets the session at once, so a later keep-alive
            // in the same round sees connectedEcu null and sends nothing.
            if (resultBytes.first() == Constants.DISCONNECT_BYTE && connectedEcu is TP20Ecu) {
                disconnectFromEcu()
            }
        }
    }

    private fun sendKeepAlive(command: CanBusTP20Command) {
        if (command.ecuDisconnected()) {
            Timber.tag(TAG).d("Ecu disconnected, skip send keep alive")
            return
        }
        // A keep-alive byte in the command's own reply is answered with the fixed A1 string;
        // otherwise A3 is sent according to the ECU type, and nothing is sent when no ECU is
        // recorded.
        if (command.haveKeepAliveByte()) {
            executeCommand(ObdCommand("A1 0F 8A FF 4A FF"))
        } else {
            when (connectedEcu?.type ?: return) {
                EcuType.FWD -> {
                    if (sendKeepAlivePrefs.fwd) {
                        executeCommand(ObdCommand("A3"))
                    }
                }
                EcuType.TRANSMISSION -> {
                    if (sendKeepAlivePrefs.transmission) {
                        executeCommand(ObdCommand("A3"))
                    }
                }
                EcuType.ENGINE -> {
                    if (sendKeepAlivePrefs.engine) {
                        executeCommand(ObdCommand("A3"))
                    }
                }
                EcuType.DASHBOARD -> {
                    if (sendKeepAlivePrefs.dashboard) {
                        executeCommand(ObdCommand("A3"))
                    }
                }
                EcuType.OTHER -> {
                    if (sendKeepAlivePrefs.other) {
                        executeCommand(ObdCommand("A3"))
                    }
                }
                else -> {}
            }

        }
    }

    private fun executeObdCommand(command: ObdCommand, connection: Connection) {
        connection.executeCommand(command)
    }

    private fun executeCanBusCommand(command: CanBusCommand, connection: Connection) {
        connection.executeCommand(command)
    }

    private fun preExecuteTP20DiagnosticCommand(command: Command) {
        // Accepts any Command but changes only TP20 commands.
        if (command !is CanBusTP20Command) return
        command.packetsCount = tp20SentPackets
    }

    private fun postExecuteTP20DiagnosticCommand(command: CanBusTP20Command) {
        if (command.ecuDisconnected()) {
            Timber.tag(TAG).d("Ecu disconnected, skip to post execute method")
            return
        }
        // The counter is not advanced after a send that reports a disconnect. It wraps after 15:
        // 14 becomes 15, then 15 becomes 16, which is reset to 0, giving 1, 2, …, 15, 0, 1 after a
        // fresh connect.
        tp20SentPackets++
        if (tp20SentPackets > 15) tp20SentPackets = 0
    }

    private fun connectToUdsEcu(ecu: UdsEcu): ConnectionResult {
        // Reconnecting to the same ECU sends no commands.
        if (isConnectedEcuEqualsTo(ecu)) {
            return ConnectionSuccess.ConnectedToEcu
        }
        val commands = CommandsFactory.createUdsConnectionCommands(ecu)
        for (command in commands) {
            // Stops at the first command that is vetoed or fails; connectedEcu stays unchanged, so
            // the next call retries the whole sequence.
            if (!canConnectCheck() || executeCommand(command).isFailed) {
                return ConnectionFailed.CannotConnectToEcu
            }
        }
        connectedEcu = ecu
        return ConnectionSuccess.ConnectedToEcu
    }

    private fun connectToTP20Ecu(ecu: TP20Ecu): ConnectionResult {
        // If searched ecu equals to connected ecu then just return ConnectedToEcu result
        if (isConnectedEcuEqualsTo(ecu)) {
            return ConnectionSuccess.ConnectedToEcu
        }

        // Get connection type
        val connectionType = preferences.getConnectionType()

        // Get first step connection commands
        val commands = CommandsFactory.createFirstStepTP20ConnectionCommands(ecu, connectionType)
        // Kept so that the address can be read from its reply after the loop has run it.
        val lastCommand = commands.last()

        // Execute commands
        for (command in commands) {
            if (!canConnectCheck() || executeCommand(command).isFailed) {
                return ConnectionFailed.CannotConnectToEcu
            }
        }

        // Ecu address is built from the last char of the 6th byte and the 5th byte of the response
        val ecuAddress = lastCommand.getResultString().let { result ->
            if (result.isNullOrEmpty()) {
                Timber.tag(TAG).w("Cannot get ecu address, ecu response $result")
                return ConnectionFailed.CannotConnectToEcu
            }
            val bytes = result.split(" ")
            if (bytes.size < 6) {
                Timber.tag(TAG).w("Cannot get ecu address, bytes is not in range")
                return ConnectionFailed.CannotConnectToEcu
            }
            "${bytes[5].last()}${bytes[4]}"
        }

        // Get second step connection commands
        val newCommands = CommandsFactory.createSecondStepTP20ConnectionCommands(ecuAddress, connectionType)
        // Uses the same abort rules as the first step, but logs the failing command's reply.
        for (command in newCommands) {
            if (!canConnectCheck()) {
                return ConnectionFailed.CannotConnectToEcu
            }
            if (executeCommand(command).isFailed) {
                Timber.tag(TAG).w("Cannot execute command. Result is ${command.getResultString()}")
                return ConnectionFailed.CannotConnectToEcu
            }
        }
        // The result of B1 is not checked; the ECU is recorded once the second step has passed.
        executeCommand(ObdCommand("B1"))
        connectedEcu = ecu
        return ConnectionSuccess.ConnectedToEcu
    }

    /**
     * Logs to Timber and to the file log with the full stack trace, then maps known adapter
     * exceptions to typed failures; anything else is wrapped as UnknownReason.
     */
    private fun handleConnectionException(e: Exception): ConnectionResult {
        Timber.tag(TAG).e(e, "Failed create connection")
        logger.appendLine("Failed create connection to adapter")
        logger.appendLine(e.stackTraceToString())
        return when (e) {
            is BluetoothDisabledException -> BluetoothConnectionFailed.BluetoothDisabled
            is BluetoothDeviceNotFoundException -> BluetoothConnectionFailed.BluetoothDeviceNotFound
            is BluetoothDeviceNotSelectedException -> BluetoothConnectionFailed.BluetoothDeviceNotSelected
            is BluetoothSocketCreationException -> ConnectionFailed.SocketCreation
            is UsbRobotellDeviceNotFoundException -> UsbConnectionFailed.DeviceNotFound
            else -> ConnectionFailed.UnknownReason(e)
        }
    }

    private fun reconnectToTP20Ecu(): Boolean {
        // The ECU is captured before disconnectFromEcu clears connectedEcu, so it can be connected
        // again.
        val ecu = connectedEcu
        if (ecu is TP20Ecu) {
            disconnectFromEcu()
            // Waits 200 ms between the teardown and the new connection sequence; returns false
            // when no TP20 ECU is connected.
            Thread.sleep(200)
            return connectToTP20Ecu(ecu).isSuccess
        }
        return false
    }

    private fun isConnectedEcuEqualsTo(ecu: Ecu) =
        if (connectedEcu == null) false
        else ecu.isEqualsWith(connectedEcu!!)


    /**
     * Per-ECU-type switches for sending A3 after a TP20 command; all default to off.
     */
    private class SendKeepAlivePrefs(
        val dashboard: Boolean = false,
        val engine: Boolean = false,
        val transmission: Boolean = false,
        val fwd: Boolean = false,
        val other: Boolean = false,
    )

    private companion object {
        const val TAG = "CockpitManagerImpl"
    }

}
