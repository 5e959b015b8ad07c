/*
 * Merges several per-PID UDS readings into one displayed value. Each PID becomes a SimpleUdsMetric
 * that shares this metric's name, expression, units and conditions. Their commands are merged for
 * sending. calculateResult then evaluates each one and joins the texts with the separator,
 * optionally spread over several rows.
 */
package ru.cyleno.vagcockpit.models.metrics.uds

import ru.cyleno.obd.core.command.Command
import ru.cyleno.vagcockpit.data.models.ecu.CombinedUdsMetricResponse
import ru.cyleno.vagcockpit.data.models.ecu.ExpressionCondition
import ru.cyleno.vagcockpit.data.models.ecu.MetricResponse
import ru.cyleno.vagcockpit.domain.value.evaluator.ValueCalculator
import ru.cyleno.vagcockpit.models.metrics.KnownMetricId
import ru.cyleno.vagcockpit.models.metrics.MetricType
import ru.cyleno.vagcockpit.models.metrics.ValueType

class CombinedUdsMetric(
    val name: String,
    val expression: String,
    val units: String?,
    val type: MetricType,
    val separator: String,
    val pids: List<String>,
    val srcId: KnownMetricId?,
    private val xIndex: Int?,
    private val lines: Int,
    private val valueType: ValueType,
    private val expressionCondition: List<ExpressionCondition>,
    override val response: MetricResponse?
) : IUdsMetric() {
    companion object {
        private const val TAG = "CombinedUdsMetric"

        /**
         * Returns null when the name, expression or a known type is missing. The separator
         * defaults to empty, the PIDs to an empty list and lines to 1.
         */
        fun fromResponse(response: CombinedUdsMetricResponse): CombinedUdsMetric? {
            return CombinedUdsMetric(
                name = response.name ?: return null,
                expression = response.expression ?: return null,
                units = response.units,
                type = MetricType.fromValue(response.type) ?: return null,
                separator = response.separator ?: "",
                pids = response.pidList ?: emptyList(),
                srcId = KnownMetricId.fromValue(response.id),
                valueType = ValueType.findByValue(response.valueType),
                lines = response.lines ?: 1,
                xIndex = response.xIndex,
                expressionCondition = response.expressionConditions ?: emptyList(),
                response = response
            )
        }
    }

    /**
     * Spaces become underscores and PIDs are joined with "_", so ["22 F1 90", "22 F1 91"] gives
     * "22_F1_90_22_F1_91".
     */
    val id by lazy { pids.joinToString("_") { it.replace(" ", "_") } }

    var result: String? = null

    private val resultList = ArrayList<String>()

    /**
     * Built once, in PID order, from the same cached simple metrics that calculateResult
     * evaluates.
     */
    override val commands: List<Command> by lazy { toSimpleMetrics().map { it.commands }.flatten() }

    private val simpleMetrics by lazy {
        createSimpleUdsMetrics()
    }

    override fun calculateResult(valueCalculator: ValueCalculator<Double>) {
        resultList.clear()
        // Cleared first so that repeated calls do not accumulate. A simple metric with no result
        // shows as "--".
        resultList.addAll(simpleMetrics.map { metric ->
            metric.calculateResult(valueCalculator)
            metric.result ?: "--"
        })
        // The row size is ceil(count/lines): with 5 values and 2 lines it is 3, giving rows of 3
        // and 2. coerceAtLeast(1) keeps the chunk size positive when there are no values.
        result = if (lines == 1) resultList.joinToString(separator)
        else resultList.chunked(((resultList.size + lines - 1) / lines).coerceAtLeast(1)).joinToString("\n") { it.joinToString(separator) }
    }

    // One simple metric per PID, all sharing this metric's settings
    private fun createSimpleUdsMetrics() = pids.map {
        SimpleUdsMetric(
            name,
            null,
            units,
            type,
            it,
            srcId,
            valueType,
            expression,
            xIndex,
            expressionCondition,
            false,
            null
        )
    }

    private fun toSimpleMetrics() = simpleMetrics
}
