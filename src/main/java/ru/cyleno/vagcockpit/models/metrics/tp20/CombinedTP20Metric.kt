/*
 * Combines several TP20 PID readings into one displayed metric. Parsing from a
 * CombinedTP20MetricResponse builds the PID list. On first use, each PID becomes an internal
 * SimpleTP20Metric that shares this metric's name, units, type and value type. Commands are routed
 * by PID to the matching sub-metrics. calculateResult then evaluates each sub-metric and joins
 * their texts with the separator into one or more rows, which it stores in result.
 */
package ru.cyleno.vagcockpit.models.metrics.tp20

import ru.cyleno.obd.core.command.tp20.CanBusTP20DiagnosticCommand
import ru.cyleno.vagcockpit.data.models.ecu.CombinedTP20MetricResponse
import ru.cyleno.vagcockpit.data.models.ecu.MetricResponse
import ru.cyleno.vagcockpit.domain.value.evaluator.ValueCalculator
import ru.cyleno.vagcockpit.models.metrics.KnownMetricId
import ru.cyleno.vagcockpit.models.metrics.MetricType
import ru.cyleno.vagcockpit.models.metrics.ValueType

class CombinedTP20Metric private constructor(
    val name: String,
    val units: String?,
    val type: MetricType,
    val pids: List<CombinedTP20MetricPid>,
    val srcId: KnownMetricId?,
    private val lines: Int,
    private val separator: String,
    private val valueType: ValueType,
    override val response: MetricResponse
) : ITP20Metric() {

    /**
     * Stays null until calculateResult runs, and is replaced on every call.
     */
    var result: String? = null

    /**
     * Joins the PIDs with underscores after turning their spaces into underscores. For example,
     * PIDs "01 02" and "03" give "01_02_03".
     */
    val id: String by lazy {
        pids.joinToString("_") { it.pid.replace(" ", "_") }
    }

    /**
     * Built once, so commands given through setCommand stay attached to the same sub-metric
     * objects across later calculateResult calls. Sub-metrics carry no response and are never
     * marked custom.
     */
    private val simpleMetrics: List<SimpleTP20Metric> by lazy {
        pids.map {
            SimpleTP20Metric(
                name = name,
                shortName = null,
                units = units,
                type = type,
                pid = it.pid,
                metricIndex = it.metricIndex,
                secondBundle = it.secondBundle,
                srcId = srcId,
                valueType = valueType,
                response = null,
                isCustomMetric = false
            )
        }
    }

    private val resultList = mutableListOf<String>()

    override fun calculateResult(valueCalculator: ValueCalculator<Double>) {
        // Cleared first so that repeated calculations do not append to the previous values.
        resultList.clear()
        val results = simpleMetrics.map {
            it.calculateResult(valueCalculator)
            // Each sub-metric is calculated before its result is read. A null result is shown as
            // "--", so the row keeps one slot per PID.
            it.result ?: "--"
        }
        resultList.addAll(results)

        // With lines == 1 all values stay on one row.
        result = if (lines == 1) {
            resultList.joinToString(separator)
        } else {
            // lines is the row count, each row holding an equal share. With separator ",", five
            // values and lines = 2 give "a,b,c\nd,e".
            resultList.chunked(((resultList.size + lines - 1) / lines).coerceAtLeast(1)).joinToString("\n") {
                it.joinToString(separator)
            }
        }
    }

    override fun getGroups(): Set<Int> {
        // Collects the groups of all sub-metrics into one ascending set, so a group shared by
        // several PIDs appears once.
        return simpleMetrics.map { it.getGroups() }.flatten().toSortedSet()
    }

    override fun setCommand(command: CanBusTP20DiagnosticCommand) {
        // Every sub-metric with an equal PID receives the command. If no PID matches, the command
        // is ignored.
        simpleMetrics.filter { it.pid == command.pid }.forEach { it.setCommand(command) }
    }

    companion object {
        private const val TAG = "CombinedTP20Metric"

        /**
         * Returns null when the name, lines or separator is missing, or when the type is not
         * recognised. PID entries that fail to parse are dropped, and a missing PID list becomes
         * empty.
         */
        fun fromResponse(response: CombinedTP20MetricResponse): CombinedTP20Metric? {
            val name = response.name ?: return null
            val units = response.units
            val type = MetricType.fromValue(response.type) ?: return null
            val pids = response.pidsList?.mapNotNull { pid ->
                CombinedTP20MetricPid.fromResponse(pid)
            } ?: emptyList()
            val valueType = ValueType.findByValue(response.valueType)
            val lines = response.lines ?: return null
            val separator = response.separator ?: return null
            val srcId = KnownMetricId.fromValue(response.id)
            return CombinedTP20Metric(
                name = name,
                units = units,
                type = type,
                pids = pids,
                srcId = srcId,
                lines = lines,
                separator = separator,
                valueType = valueType,
                response = response
            )
        }
    }
}
