/*
 * Drives an OBD connection through a numbered state machine on one background thread. start
 * submits a loop that keeps dispatching on the atomic state: it connects to the adapter, then to
 * the chosen ECU, then polls that ECU's metrics until it is disconnected. Callers on other threads
 * steer it with connect and disconnect, which only write the ecu field and the state. The loop
 * does the blocking work and uses compareAndSet, so a state a caller wrote in the meantime is not
 * overwritten. Each step reports progress to the bridge, and metrics are kept in a UDS list or a
 * TP2.0 map keyed by group, guarded by one lock.
 */
package ru.cyleno.vagcockpit.domain

import java.io.IOException
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import javax.inject.Inject
import javax.inject.Singleton

import ru.cyleno.core.utils.Logger
import ru.cyleno.obd.core.command.CanErrorException
import ru.cyleno.obd.core.command.Command
import ru.cyleno.obd.core.command.NoDataException
import ru.cyleno.obd.core.command.tp20.CanBusTP20DiagnosticCommand
import ru.cyleno.obd_connection.usb.UsbRobotellCannotConnectToEcuException
import ru.cyleno.vagcockpit.domain.canbus.CockpitManager
import ru.cyleno.vagcockpit.models.canbus.CommandExecutionResult
import ru.cyleno.vagcockpit.models.canbus.ConnectionFailed
import ru.cyleno.vagcockpit.models.canbus.ConnectionSuccess
import ru.cyleno.vagcockpit.models.connection.ObdServiceState
import ru.cyleno.vagcockpit.models.ecu.Ecu
import ru.cyleno.vagcockpit.models.ecu.TP20Ecu
import ru.cyleno.vagcockpit.models.ecu.UdsEcu
import ru.cyleno.vagcockpit.models.metrics.Metric
import ru.cyleno.vagcockpit.models.metrics.tp20.ITP20Metric
import ru.cyleno.vagcockpit.models.metrics.tp20.SimpleTP20Metric
import ru.cyleno.vagcockpit.models.metrics.uds.IUdsMetric
import ru.cyleno.vagcockpit.utils.isMainThread
import ru.cyleno.vagcockpit.utils.toHex

import timber.log.Timber

@Singleton
class WorkerThread @Inject constructor(
    private val bridge: ObdServiceBridge,
    private val cockpitManager: CockpitManager,
    private val logger: Logger
) {

    /**
     * Written by callers of connect, disconnect and stopRunning, and read by the loop thread. A
     * null value makes connectedToAdapter wait and makes connectToEcu fall back to
     * CONNECTED_TO_ADAPTER.
     */
    private var ecu: Ecu? = null
    private val isRunning = AtomicBoolean(false)
    /**
     * Holds one of the companion constants. run dispatches on it each pass, and any value outside
     * the seven listed does nothing.
     */
    private val state = AtomicInteger(IDLE)

    /**
     * Not final, because interrupt swaps in a fresh executor so that start can submit a new loop.
     */
    private var backgroundExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * A copy-on-write list, so executeMetrics can iterate it while addMetrics clears and refills
     * it from another thread.
     */
    private val udsMetricsList = CopyOnWriteArrayList<Metric>()
    /**
     * Maps a TP2.0 group to the metrics read from that group's single response. The map is guarded
     * by synchronizing on itself in both addMetrics and executeMetrics.
     */
    private val tp20MetricsMap = hashMapOf<Int, ArrayList<ITP20Metric>>()

    /**
     * A reusable copy taken each polling round, so the round works on a fixed set of groups.
     */
    private val temporaryTp20MetricsMap: MutableMap<Int, ArrayList<ITP20Metric>> by lazy {
        Collections.synchronizedMap<Int, ArrayList<ITP20Metric>>(hashMapOf())
    }

    /**
     * One command object shared by all groups. executeTP20Metric replaces its pid before each
     * request, so "21 01" only lasts until the first group runs.
     */
    private val tp20DiagnosticCommand: CanBusTP20DiagnosticCommand by lazy {
        CanBusTP20DiagnosticCommand(logger, "21 01")
    }

    /**
     * Invoked on the loop thread after a full disconnect or a failed adapter connection, and reset
     * to a no-op by interrupt.
     */
    var onDisconnectedListener: () -> Unit = {}

    fun isThreadRunning(): Boolean {
        return isRunning.get()
    }

    /**
     * isRunning must be set before the task is queued, or run would see false and return at once.
     */
    fun start() {
        isRunning.set(true)
        backgroundExecutor.execute(this::run)
    }

    /**
     * The loop exits only after its current step returns. A blocking connect or command finishes
     * first.
     */
    fun stopRunning() {
        ecu = null
        isRunning.set(false)
    }

    /**
     * shutdown does not stop a loop that is already running, since run only checks isRunning. Call
     * stopRunning as well to end it.
     */
    fun interrupt() {
        backgroundExecutor.shutdown()
        backgroundExecutor = Executors.newSingleThreadExecutor()

        onDisconnectedListener = {}

        state.set(IDLE)
    }

    /**
     * IDLE does no work and does not sleep. The loop keeps re-reading state until a caller moves
     * it on.
     */
    private fun run() {
        while (isThreadRunning()) {
            when (state.get()) {
                IDLE -> {}
                CONNECT_TO_ADAPTER -> connectToAdapter()
                CONNECTED_TO_ADAPTER -> connectedToAdapter()
                CONNECT_TO_ECU -> connectToEcu()
                CONNECTED_TO_ECU -> executeMetrics()
                DISCONNECT_FROM_ECU -> disconnectFromEcu()
                DISCONNECTING -> disconnectFromEcuAndAdapter()
            }
        }
    }

    fun connect(ecu: Ecu) {
        executeConnect(ecu)
    }

    /**
     * With the same ECU, the metrics are swapped in place if it is connected, and the connection
     * is restarted if it is idle. With a different ECU, each state is steered so the loop ends up
     * connecting to the new one.
     */
    private fun executeConnect(newEcu: Ecu) {
        // new ecu is equals previous ecu
        if (newEcu.isEqualsWith(ecu)) {
            Timber.tag(TAG).d("New ecu is equals current ecu")

            if (state.get() == CONNECTED_TO_ECU) {
                addMetrics(newEcu.metrics)
            }

            // for restart connection
            if (state.get() == IDLE) {
                updateState(CONNECT_TO_ADAPTER)
            } else {
                // stay in the current state
            }
            return
        }

        // different ecu
        ecu = newEcu

        when (state.get()) {
            IDLE -> {
                updateState(CONNECT_TO_ADAPTER)
            }

            CONNECT_TO_ADAPTER -> updateState(CONNECT_TO_ADAPTER)
            CONNECTED_TO_ADAPTER -> updateState(CONNECT_TO_ECU)

            // The step is dropped back to CONNECTED_TO_ADAPTER, and connectedToAdapter then starts
            // a fresh CONNECT_TO_ECU with the new ecu.
            CONNECT_TO_ECU -> updateState(CONNECTED_TO_ADAPTER)
            // The loop first tears down the current ECU session in disconnectFromEcu, then
            // reconnects.
            CONNECTED_TO_ECU -> updateState(DISCONNECT_FROM_ECU)

            DISCONNECT_FROM_ECU -> updateState(CONNECT_TO_ECU)
            // This overrides a pending full disconnect and restarts from the adapter.
            DISCONNECTING -> updateState(CONNECT_TO_ADAPTER)
        }
    }

    /**
     * The loop thread does the actual teardown in disconnectFromEcuAndAdapter. This call also runs
     * on the loop thread when a metric fails fatally.
     */
    fun disconnect() {
        ecu = null
        bridge.updateObdServiceState(ObdServiceState.Disconnected)
        updateState(DISCONNECTING)
    }

    /**
     * The 100 ms sleep keeps this waiting state from spinning while no ECU is selected. The CAS
     * leaves any state a caller set meanwhile untouched.
     */
    private fun connectedToAdapter() {
        if (ecu != null) {
            state.compareAndSet(CONNECTED_TO_ADAPTER, CONNECT_TO_ECU)
        }

        Thread.sleep(100)
    }

    /**
     * The 500 ms pause follows the ECU disconnect. The CAS then moves to CONNECT_TO_ECU only if
     * nobody changed the state during the pause, for example to DISCONNECTING.
     */
    private fun disconnectFromEcu() {
        updateState(DISCONNECT_FROM_ECU)

        cockpitManager.disconnectFromEcu()

        Thread.sleep(500)
        state.compareAndSet(DISCONNECT_FROM_ECU, CONNECT_TO_ECU)
    }

    private fun disconnectFromEcuAndAdapter() {
        try {
            cockpitManager.disconnect()
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to disconnect from ecu and adapter")
        }

        // Going to IDLE keeps the loop alive but inactive. A later connect moves it back to
        // CONNECT_TO_ADAPTER.
        bridge.updateObdServiceState(ObdServiceState.Disconnected)
        // выставляем IDLE, потом нужно будет выставить состояние цикла на CONNECT_TO_ADAPTER
        updateState(IDLE)

        onDisconnectedListener.invoke()
    }

    private fun updateState(newState: Int) {
        state.set(newState)
    }

    /**
     * Empty input keeps the previous metrics. Otherwise both stores are cleared and only the one
     * matching the ecu field's type is refilled, so a metric list that does not match the ECU type
     * leaves nothing to poll.
     */
    private fun addMetrics(metrics: List<Metric>) {
        if (isMainThread()) {
            // Drops two frames before printing the trace.
            val stackTrace = Thread.currentThread().stackTrace
                .drop(2)
                .joinToString("\n")
            Timber.tag(TAG).w("MAIN THREAD!\n$stackTrace")
        }

        if (metrics.isEmpty()) {
            Timber.tag(TAG).w("Metrics is empty")
            return
        }

        synchronized(tp20MetricsMap) {
            udsMetricsList.clear()
            tp20MetricsMap.clear()

            if (ecu is UdsEcu) {
                udsMetricsList.addAll(metrics)
            }

            if (ecu is TP20Ecu) {
                fillTp20MetricsMap(metrics)
            }
        }

        Timber.tag(TAG).d("Added ${metrics.size} metrics")
    }

    private fun connectToEcu() {
        // The field is copied to a local, because another thread may null it while the connection
        // is in progress.
        val ecu = this.ecu

        if (ecu == null) {
            state.compareAndSet(CONNECT_TO_ECU, CONNECTED_TO_ADAPTER)
            return
        }

        bridge.updateObdServiceState(ObdServiceState.ConnectingToEcu(ecu.ecuName, ecu.ecuDescription))

        // The lambda is passed to connectToEcu and turns false once disconnect is requested or the
        // loop is stopped.
        val canConnectToEcu =
            cockpitManager.connectToEcu(ecu) { state.get() != DISCONNECTING && isThreadRunning() }.isSuccess
        if (canConnectToEcu) {
            bridge.updateObdServiceState(ObdServiceState.ConnectedToEcu(ecu.ecuName, ecu.ecuDescription))

            addMetrics(ecu.metrics)
            state.compareAndSet(CONNECT_TO_ECU, CONNECTED_TO_ECU)
        } else {
            Timber.tag(TAG).d("Failed connection to ecu ${this.ecu}")

            // If disconnect arrived during the attempt, DISCONNECTING is kept so the next pass
            // tears down the adapter as well.
            if (state.get() != DISCONNECTING) {
                bridge.updateObdServiceState(ObdServiceState.Disconnected)
                updateState(IDLE)
            } else {
                // stay in the current state
            }
        }
    }

    private fun connectToAdapter() {
        bridge.updateObdServiceState(ObdServiceState.ConnectingToAdapter)

        when (val result = cockpitManager.connectToAdapter()) {
            is ConnectionFailed -> {
                bridge.updateObdServiceState(ObdServiceState.ConnectionFailed(result))
                bridge.updateObdServiceState(ObdServiceState.Disconnected)

                updateState(IDLE)

                onDisconnectedListener.invoke()
            }

            is ConnectionSuccess.ConnectedToAdapter -> {
                bridge.updateObdServiceState(ObdServiceState.ConnectedToAdapter(result.adapterInfo))

                state.compareAndSet(CONNECT_TO_ADAPTER, CONNECTED_TO_ADAPTER)
            }

            is ConnectionSuccess.AlreadyConnectedToAdapter -> {
                bridge.updateObdServiceState(ObdServiceState.ConnectedToAdapter(result.adapterInfo))

                state.compareAndSet(CONNECT_TO_ADAPTER, CONNECTED_TO_ADAPTER)
            }

            is ConnectionSuccess.ConnectedToEcu -> {
                // The state is left at CONNECT_TO_ADAPTER, so the next pass tries the adapter
                // again.
                Timber.tag(TAG).w("Incorrect state for adapter connection")
            }
        }
    }

    private fun canExecuteCommand(): Boolean {
        return isThreadRunning()
                && state.get() == CONNECTED_TO_ECU
                && ecu != null
    }

    /**
     * canExecuteCommand is checked before each metric, so a state change stops the rest of the
     * round. The TP2.0 part runs inside the lock, so addMetrics waits until the whole round is
     * done.
     */
    private fun executeMetrics() {
        // UDS
        udsMetricsList.forEach { metric ->
            if (canExecuteCommand()) {
                executeMetric(metric)
            }
        }

        // TP2.0
        synchronized(tp20MetricsMap) {
            temporaryTp20MetricsMap.clear()
            temporaryTp20MetricsMap.putAll(tp20MetricsMap)

            temporaryTp20MetricsMap.forEach { (group, metrics) ->
                if (canExecuteCommand()) {
                    executeTP20Metric(group, metrics)
                }
            }
        }
    }

    private fun executeMetric(metric: Metric) {
        if (metric.isTP20Metric) {
            Timber.tag(TAG).w("Can't execute TP2.0 metric. You don't call this method for TP2.0 protocol")
            return
        }

        executeUdsMetric(metric as IUdsMetric)
    }

    /**
     * Commands run in order, and the first fatal failure skips the remaining commands of this
     * metric.
     */
    private fun executeUdsMetric(metric: IUdsMetric) {
        var needDisconnect = false
        for (command in metric.commands) {
            val commandExecutionResult = cockpitManager.executeCommand(command)
            if (!handleCommandExecutionResult(commandExecutionResult, metric, command)) {
                needDisconnect = true
                break
            }
        }

        if (needDisconnect) {
            disconnect()
        }
    }

    /**
     * One request serves the whole group. The pid is "21 " followed by the group formatted by
     * toHex with length 2, and every metric in the group is handed the same command and result.
     */
    private fun executeTP20Metric(group: Int, metrics: List<ITP20Metric>) {
        tp20DiagnosticCommand.updatePid("21 ${group.toHex(length = 2)}")

        val commandExecutionResult = cockpitManager.executeCommand(tp20DiagnosticCommand)

        var needDisconnect = false
        // There is no break here, so every metric in the group is reported even after a fatal
        // failure. disconnect is called once, after the loop.
        for (metric in metrics) {
            metric.setCommand(tp20DiagnosticCommand)

            if (!handleCommandExecutionResult(commandExecutionResult, metric, tp20DiagnosticCommand)) {
                needDisconnect = true
            }
        }

        if (needDisconnect) {
            disconnect()
        }
    }

    /**
     * Returns false only for a Failed result whose command.throwable is one of the five listed
     * types, and the caller treats that as a reason to disconnect. Any other failure is reported
     * to the bridge, but polling goes on.
     */
    private fun handleCommandExecutionResult(
        commandExecutionResult: CommandExecutionResult,
        metric: Metric,
        command: Command
    ): Boolean {
        when (commandExecutionResult) {
            is CommandExecutionResult.Success -> {
                bridge.metricExecuted(metric)
            }

            is CommandExecutionResult.Failed -> {
                bridge.metricFailed(metric)

                when (command.throwable) {
                    is NoDataException,
                    is CanErrorException,
                    is IOException,
                    is IllegalStateException,
                    is UsbRobotellCannotConnectToEcuException -> {
                        return false
                    }
                }
            }

            else -> {
                bridge.metricFailed(metric)
            }
        }

        return true
    }

    /**
     * Only SimpleTP20Metric items are kept, each filed under its first group. For example, A with
     * groups [1], B with groups [1, 3] and C with groups [] give the map {1: [A, B]}: C is
     * skipped, and B is read only from group 1.
     */
    private fun fillTp20MetricsMap(metrics: List<Metric>) {
        metrics
            .filterIsInstance<SimpleTP20Metric>()
            .forEach {
                val group = it.getGroups().firstOrNull() ?: return@forEach
                val metricsList = tp20MetricsMap[group] ?: arrayListOf()
                metricsList.add(it)

                tp20MetricsMap[group] = metricsList
            }
    }

    private companion object {
        private const val TAG = "WorkerThread"

        const val IDLE = 0
        const val CONNECT_TO_ADAPTER = 1
        const val CONNECTED_TO_ADAPTER = 2
        const val CONNECT_TO_ECU = 3
        const val CONNECTED_TO_ECU = 4
        const val DISCONNECT_FROM_ECU = 5
        const val DISCONNECTING = 9
    }
}
