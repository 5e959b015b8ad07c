/*
 * Singleton hub between the OBD service and its observers. The service reports the selected ECU,
 * its connection state and each executed or failed metric, and observers read them back through
 * hidden subjects. The latest result per metric id is cached for the connected ECU and cleared on
 * disconnect or when another ECU connects. Pushed commands accumulate into one growing list.
 */
package ru.cyleno.vagcockpit.domain

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.ReplaySubject
import java.util.Collections
import javax.inject.Inject
import javax.inject.Singleton
import ru.cyleno.obd.core.command.Command
import ru.cyleno.vagcockpit.domain.value.evaluator.impl.DoubleValueCalculator
import ru.cyleno.vagcockpit.models.connection.ObdServiceState
import ru.cyleno.vagcockpit.models.ecu.Ecu
import ru.cyleno.vagcockpit.models.metrics.Metric
import ru.cyleno.vagcockpit.models.metrics.metricId
import timber.log.Timber

@Singleton
class ObdServiceBridge @Inject constructor() {
    /**
     * Set only by connect; while null, availableMetrics is 0 and getExecutedMetric matches only a
     * null ecuId.
     */
    private var ecu: Ecu? = null

    /**
     * BehaviorSubjects hand each new subscriber the latest ECU and state at once.
     */
    private val ecuPublisher = BehaviorSubject.create<Ecu>()
    private val obdServiceStatePublisher = BehaviorSubject.create<ObdServiceState>()

    /**
     * PublishSubjects give only results emitted after subscribing; nothing is replayed.
     */
    private val executedMetricsPublisher = PublishSubject.create<Metric>()
    private val failedMetricsPublisher = PublishSubject.create<Metric>()

    /**
     * The wrapper locks single calls, but find and index-then-set span several calls, so those
     * steps also lock the list explicitly.
     */
    private val executedMetricsList = Collections.synchronizedList(mutableListOf<Metric>())

    private val doubleValueCalculator by lazy { DoubleValueCalculator() }

    /**
     * Replays every list pushed so far, so a late subscriber sees each snapshot in order, ending
     * with the full list.
     */
    private val commandsPublisher = ReplaySubject.create<List<Command>>()
    /**
     * Reusable scratch buffer; published lists are copies of it.
     */
    private val commandsForPush: ArrayList<Command> by lazy { arrayListOf<Command>() }

    /**
     * No-op until the service assigns it, so disconnect() and forceStop() do nothing before that.
     */
    var disconnectAction: () -> Unit = {}
    var forceInterruptAction: () -> Unit = {}

    var lastKnownState: ObdServiceState = ObdServiceState.Disconnected

    /**
     * Publishes Disconnected up front, so state observers get a value even before the service
     * reports anything.
     */
    init {
        updateObdServiceState(ObdServiceState.Disconnected)
    }

    fun disconnect() = disconnectAction()

    fun forceStop() = forceInterruptAction()

    val availableMetrics: Int get() = (ecu?.metrics ?: emptyList()).size

    /**
     * Results cached for another ECU than the connected one are not given out.
     */
    fun getExecutedMetric(ecuId: Int?, id: String?): Metric? =
        if (ecu?.id == ecuId) synchronized(executedMetricsList) { executedMetricsList.find { it.metricId == id } } else null

    fun connect(ecu: Ecu) {
        val currentEcu = this.ecu

        // Connecting ECU 5 and then 7 clears cached results; connecting 5 again keeps them.
        if (currentEcu == null || currentEcu.id != ecu.id) {
            clearExecutedMetricsList()
        }

        this.ecu = ecu
        ecuPublisher.onNext(ecu)
    }

    fun updateObdServiceState(state: ObdServiceState) {
        // Recorded before emitting, so subscribers that read lastKnownState see the new state.
        lastKnownState = state
        obdServiceStatePublisher.onNext(state)

        if (state is ObdServiceState.Disconnected) {
            clearExecutedMetricsList()
        }
    }

    fun metricExecuted(metric: Metric) {
        // Computes the value before publishing, so subscribers and the cache both get the
        // calculated result.
        metric.calculateResult(doubleValueCalculator)
        executedMetricsPublisher.onNext(metric)
        addExecutedMetric(metric)
    }

    fun metricFailed(metric: Metric) {
        failedMetricsPublisher.onNext(metric)
    }

    fun connectionError(t: Throwable) {
    }

    fun ecuObservable(): Observable<Ecu> = ecuPublisher.hide()
    fun successMetrics(): Observable<Metric> = executedMetricsPublisher.hide()
    fun allMetrics(): Observable<List<Command>> = commandsPublisher.hide()

    fun obdServiceStateObservable(): Observable<ObdServiceState> = obdServiceStatePublisher.hide()
        .distinctUntilChanged()
        .subscribeOn(Schedulers.io())

    fun pushCommand(command: Command) {
        // Rebuilds from the latest published list: with [a, b] published, pushing c emits [a, b,
        // c].
        commandsForPush.clear()

        commandsPublisher.value?.let {
            commandsForPush.addAll(it)
        }

        commandsForPush.add(command)
        // Emit a snapshot so the published list is not cleared on the next push
        commandsPublisher.onNext(ArrayList(commandsForPush))
    }

    /**
     * Failures are logged rather than thrown, so state updates and connects never fail here.
     */
    private fun clearExecutedMetricsList() = try {
        executedMetricsList.clear()
    } catch (t: Throwable) {
        Timber.tag(TAG).e(t, "Failed clear executed metrics list")
    }

    private fun addExecutedMetric(metric: Metric) = try {
        synchronized(executedMetricsList) {
            val index = executedMetricsList.indexOfFirst { it.metricId == metric.metricId }

            // Keeps one entry per metric id: with [rpm, boost] cached, a new rpm result replaces
            // index 0 in place.
            if (index in executedMetricsList.indices) {
                executedMetricsList[index] = metric
            } else {
                executedMetricsList.add(metric)
            }
        }
    } catch (t: Throwable) {
        Timber.tag(TAG).e(t, "Failed to add executed metric")
    }

    private companion object {
        const val TAG = "ObdServiceBridge"
    }
}
