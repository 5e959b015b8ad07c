/*
 * Reads measured values for one pid. The reply payload, minus the first line's five leading bytes
 * and each later line's first byte, is cut into triples and stored by position. Positions from
 * four on are flagged as the second bundle.
 */
package ru.cyleno.obd.core.command.tp20

import ru.cyleno.core.utils.Logger

@Suppress("DEPRECATION")
class CanBusTP20DiagnosticCommand(
    logger: Logger,
    pid: String
) : CanBusTP20Command(
    command = "10 00 02 $pid",
    logger = logger
) {

    var pid: String = pid
        private set

    private val metrics = hashMapOf<Int, TP20MetricData>()

    override fun onResultParsed() {
        metrics.clear()
        fillMetricsMap()
    }

    fun updatePid(pid: String) {
        this.pid = pid
        setCommand("10 00 02 $pid")
    }

    /**
     * Second-bundle lookups add 4, so index 1 there reads entry 5.
     */
    fun getMetricData(index: Int, secondBundle: Boolean): TP20MetricData? = metrics[if (secondBundle) index + METRICS_IN_BUNDLE else index]

    private fun fillMetricsMap() = bufferLines.mapIndexed { index, list -> if (index == 0) list.drop(5) else list.drop(1) }.flatten()
        .chunked(3)
        .forEachIndexed { index, tripleList -> metrics[index] = TP20MetricData(secondBundle = index - METRICS_IN_BUNDLE >= 0, a = tripleList[0], x = tripleList[1], y = tripleList[2]) }

    private companion object {
        @Deprecated("Will be fixed in future releases. This constant can be drop")
        const val METRICS_IN_BUNDLE = 4
    }
}
