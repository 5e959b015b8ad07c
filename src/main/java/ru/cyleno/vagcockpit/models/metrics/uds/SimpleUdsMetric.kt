/*
 * Reads one UDS value from an ECU and turns the reply into formatted current, maximum and minimum
 * readings. A single cached CanBusCommand, built from the pid, is both the command list handed out
 * and the object that calculateResult reads afterwards. calculateResult picks one or two reply
 * bytes, evaluates the expression through the ValueCalculator and passes the number to
 * updateResult. updateResult snapshots the max/min state, stores the value as a double, a rounded
 * int and text, and then feeds the windowed max/min trackers. The boost fix methods roll back that
 * snapshot before they write a corrected value, so they must run right after a calculateResult.
 */
package ru.cyleno.vagcockpit.models.metrics.uds

import kotlin.math.roundToInt

import ru.cyleno.obd.core.EcuProtocol
import ru.cyleno.obd.core.command.CanBusCommand
import ru.cyleno.obd.core.command.Command
import ru.cyleno.vagcockpit.data.models.ecu.ExpressionCondition
import ru.cyleno.vagcockpit.data.models.ecu.MetricResponse
import ru.cyleno.vagcockpit.data.models.ecu.SimpleUdsMetricResponse
import ru.cyleno.vagcockpit.domain.Constants
import ru.cyleno.vagcockpit.domain.value.evaluator.ValueCalculator
import ru.cyleno.vagcockpit.models.metrics.KnownMetricId
import ru.cyleno.vagcockpit.models.metrics.MetricType
import ru.cyleno.vagcockpit.models.metrics.ValueType
import ru.cyleno.vagcockpit.utils.toHex
import ru.cyleno.vagcockpit.utils.toSignedInt

import timber.log.Timber

/**
 * The expression is evaluated with x, and optionally y, bound to reply bytes, and xIndex overrides
 * which byte becomes x.
 */
class SimpleUdsMetric(
    val name: String,
    val shortName: String?,
    val units: String?,
    val type: MetricType,
    val pid: String,
    val srcId: KnownMetricId?,
    val valueType: ValueType,
    private val expression: String,
    private val xIndex: Int?,
    private val expressionCondition: List<ExpressionCondition>,
    private val canBeNegative: Boolean,
    override val response: MetricResponse?,
) : IUdsMetric() {

    /**
     * Text of the latest value, null until the first successful evaluation; maxResult and
     * minResult stay null until a tracked extreme is recorded.
     */
    var result: String? = null
    var maxResult: String? = null
    var minResult: String? = null
    /**
     * intValue is doubleResult rounded (12.46 gives 12), and stringValue always has one decimal,
     * whatever valueType says.
     */
    var intValue = 0
    var doubleResult = 0.0
    var stringValue = ""
    /**
     * Wraps the same cached command object that calculateResult inspects, so the reply read there
     * is the one produced by sending this list.
     */
    private val metricCommands: List<CanBusCommand> by lazy {
        return@lazy listOf(this.toDiagnosticCanBusCommand())
    }
    override val commands: List<Command>
        get() = metricCommands

    private var diagnosticCommand: CanBusCommand? = null

    /**
     * False when the metric has no response; computing it once is enough because response never
     * changes.
     */
    val saveMaxValue: Boolean by lazy {
        return@lazy response?.saveMaxValue ?: false
    }
    val saveMinValue: Boolean by lazy {
        return@lazy response?.saveMinValue ?: false
    }
    /**
     * These start at 0. A reset sets the max to 0, so it only records values above 0, and the min
     * to the largest value, so the next reading replaces it.
     */
    private var maxIntValue = intValue
    private var maxDoubleValue = doubleResult
    private var minIntValue = intValue
    private var minDoubleValue = doubleResult

    /**
     * Times of the last window reset, not of the last new extreme; starting at 0 makes the first
     * update reset both trackers.
     */
    private var lastMaxValueUpdatedTime = 0L
    private var lastMinValueUpdatedTime = 0L

    /**
     * Max/min state as it was before the last updateResult, so a corrected value can replace the
     * raw one.
     */
    private var prevMaxIntValue = 0
    private var prevMaxDoubleValue = 0.0
    private var prevMaxResult: String? = null
    private var prevMaxUpdatedTime = 0L
    private var prevMinIntValue = 0
    private var prevMinDoubleValue = 0.0
    private var prevMinResult: String? = null
    private var prevMinUpdatedTime = 0L

    /**
     * Leaves every value unchanged when the command failed, returned no payload or carried a
     * negative response.
     */
    override fun calculateResult(valueCalculator: ValueCalculator<Double>) {
        val command = this.toDiagnosticCanBusCommand()
        if (!command.isSuccess) {
            Timber.tag(TAG).w("Cannot calculate result. Command ${command.stringCommand} is failed")
            return
        }
        if (command.payloadLength == 0) {
            Timber.tag(TAG)
                .w("Cannot calculate result. No result for ${command.stringCommand}, response is ${command.resultString}")
            return
        }
        // 0x7F marks a negative response from the ECU
        if (command.resultBytes[1] == 0x7f) return

        // Case-insensitive substring checks; an expression with only y, or with neither letter,
        // produces no update.
        val xValueExist = expression.contains("x", true)
        val yValueExist = expression.contains("y", true)
        if (xValueExist && yValueExist) {
            calculateXYValue(valueCalculator, command)
        } else if (xValueExist) {
            calculateXValue(valueCalculator, command)
        }
    }

    fun fixFactBoostPressureForWithoutAtmosphere() = fixBoostValue()

    fun fixPresetBoostPressureForWithoutAtmosphere() = fixBoostValue()

    /**
     * Subtracts 1.0 and clamps at 0 (1.8 becomes 0.8, 0.6 becomes 0.0). Each call subtracts again
     * and feeds max/min in place of the previous value.
     */
    private fun fixBoostValue() {
        restoreMaxMinState()
        doubleResult -= 1.0
        if (doubleResult < 0) {
            doubleResult = 0.0
        }
        updateResult(doubleResult)
    }

    /**
     * Created once per metric and reused, so the status and result bytes from the last send stay
     * readable here.
     */
    private fun toDiagnosticCanBusCommand(): CanBusCommand {
        if (diagnosticCommand == null) {
            diagnosticCommand = CanBusCommand("03 22 ${this.pid} 55 55 55 55", EcuProtocol.UDS)
        }
        return diagnosticCommand!!
    }

    private fun calculateXYValue(
        valueCalculator: ValueCalculator<Double>,
        command: CanBusCommand,
    ) {
        // x is the byte at index payloadLength - 1 and y is the byte right after it; if either is
        // missing, the call ends without logging.
        val x = command.payloadLength
        val xIndex = x - 1
        val yIndex = x
        val xValue = command.resultBytes.getOrNull(xIndex) ?: return
        val yValue = command.resultBytes.getOrNull(yIndex) ?: return
        // For example, bytes 0xFF and 0x38 become 0xFF38, which is handed over as y with x fixed
        // at 0.
        val calculatedValue = if (canBeNegative) {
            // Combine both bytes into one signed 16-bit value
            valueCalculator.evaluate(expression, 0, ((xValue shl 8) + yValue).toHex(length = 4).toSignedInt())
        } else {
            valueCalculator.evaluate(expression, xValue, yValue)
        }
        if (calculatedValue == null) {
            Timber.tag(TAG).w("Evaluation result for x ($xValue) and y ($yValue) is null")
        } else {
            updateResult(calculatedValue)
        }
    }

    private fun calculateXValue(
        valueCalculator: ValueCalculator<Double>,
        command: CanBusCommand,
    ) {
        // Defaults to the byte at payloadLength; a configured xIndex replaces it, and an
        // out-of-range index ends the call.
        var x = command.payloadLength
        if (xIndex != null) {
            x = xIndex
        }
        if (!command.resultBytes.indices.contains(x)) return

        val xValue = command.resultBytes[x]
        // Ignition angle metrics read 0.0 for any byte below 127 instead of evaluating the
        // expression.
        val calculatedValue = if (isIgnitionAngleMetric() && xValue < 127) {
            0.0
        } else {
            valueCalculator.evaluate(expression, xValue)
        }
        if (calculatedValue == null) {
            Timber.tag(TAG).w("Evaluation result for x ($xValue) is null")
        } else {
            updateResult(calculatedValue)
        }
    }

    /**
     * The snapshot has to come first so that restoreMaxMinState can undo this very update.
     * Formatting uses the default locale, so the decimal separator may be a comma.
     */
    private fun updateResult(calculatedResult: Double) {
        saveMaxMinState()
        this.doubleResult = calculatedResult
        // roundToInt rounds halves up, so 2.5 gives 3 and -2.5 gives -2.
        this.intValue = calculatedResult.roundToInt()
        this.stringValue = "%.1f".format(doubleResult)
        this.result = when (this.valueType) {
            ValueType.INTEGER -> "%d".format(intValue)
            ValueType.FLOAT -> "%.1f".format(doubleResult)
            ValueType.STRING -> "%.1f".format(doubleResult)
        }
        updateMaxValue()
        updateMinValue()
    }

    /**
     * Only INTEGER and FLOAT are tracked, so STRING metrics never get a minResult; after a window
     * reset, the next reading becomes the new minimum.
     */
    private fun updateMinValue() {
        if (!saveMinValue) return

        checkTimeAndResetMinValue()
        when (this.valueType) {
            ValueType.INTEGER -> if (this.intValue < minIntValue) {
                minIntValue = this.intValue
                minResult = "%d".format(minIntValue)
            }
            ValueType.FLOAT -> if (this.doubleResult < minDoubleValue) {
                minDoubleValue = this.doubleResult
                minResult = "%.1f".format(minDoubleValue)
            }
            else -> Unit
        }
    }
    /**
     * Mirrors updateMinValue: within one window, maxResult holds the largest INTEGER or FLOAT
     * reading.
     */
    private fun updateMaxValue() {
        if (!saveMaxValue) return

        checkTimeAndResetMaxValue()
        when (this.valueType) {
            ValueType.INTEGER -> if (this.intValue > maxIntValue) {
                maxIntValue = this.intValue
                maxResult = "%d".format(maxIntValue)
            }
            ValueType.FLOAT -> if (this.doubleResult > maxDoubleValue) {
                maxDoubleValue = this.doubleResult
                maxResult = "%.1f".format(maxDoubleValue)
            }
            else -> Unit
        }
    }

    /**
     * Once more than MILLIS_TO_UPDATE_METRIC_MAX_MIN_VALUE has passed since the last reset, the
     * numeric max starts over, but maxResult keeps its old text until a new reading beats the
     * reset value.
     */
    private fun checkTimeAndResetMaxValue() {
        if (System.currentTimeMillis() - lastMaxValueUpdatedTime
            > Constants.MILLIS_TO_UPDATE_METRIC_MAX_MIN_VALUE) {
            lastMaxValueUpdatedTime = System.currentTimeMillis()
            maxIntValue = 0
            maxDoubleValue = 0.0
        }
    }
    /**
     * Runs on its own timer, and only when saveMinValue is set, so the min and max windows can
     * reset at different times.
     */
    private fun checkTimeAndResetMinValue() {
        if (System.currentTimeMillis() - lastMinValueUpdatedTime
            > Constants.MILLIS_TO_UPDATE_METRIC_MAX_MIN_VALUE) {
            lastMinValueUpdatedTime = System.currentTimeMillis()
            minIntValue = Int.MAX_VALUE
            minDoubleValue = Double.MAX_VALUE
        }
    }

    /**
     * Copies every field that updateMaxValue, updateMinValue and the reset checks can change,
     * including the reset times.
     */
    private fun saveMaxMinState() {
        prevMaxIntValue = maxIntValue
        prevMaxDoubleValue = maxDoubleValue
        prevMaxResult = maxResult
        prevMaxUpdatedTime = lastMaxValueUpdatedTime
        prevMinIntValue = minIntValue
        prevMinDoubleValue = minDoubleValue
        prevMinResult = minResult
        prevMinUpdatedTime = lastMinValueUpdatedTime
    }

    /**
     * Puts back the snapshot taken at the start of the last updateResult; calling it twice in a
     * row restores the same state both times.
     */
    private fun restoreMaxMinState() {
        maxIntValue = prevMaxIntValue
        maxDoubleValue = prevMaxDoubleValue
        maxResult = prevMaxResult
        lastMaxValueUpdatedTime = prevMaxUpdatedTime
        minIntValue = prevMinIntValue
        minDoubleValue = prevMinDoubleValue
        minResult = prevMinResult
        lastMinValueUpdatedTime = prevMinUpdatedTime
    }

    /**
     * False when there is no response or no id; the prefix match ignores case.
     */
    private fun isIgnitionAngleMetric() = response?.id?.startsWith("ignition_angle", true) == true

    companion object {
        private const val TAG = "SimpleUdsMetric"

        /**
         * Returns null when pid, name or expression is null or MetricType.fromValue gives null;
         * each return null inside the argument list exits fromResponse itself. Missing conditions
         * become an empty list, and canBeNegative defaults to false.
         */
        fun fromResponse(it: SimpleUdsMetricResponse): SimpleUdsMetric? {
            val pid = it.pid ?: return null
            val name = it.name ?: return null
            return SimpleUdsMetric(
                name, it.shortName, it.units,
                type = MetricType.fromValue(it.type) ?: return null,
                pid = pid, srcId = KnownMetricId.fromValue(it.id),
                valueType = ValueType.findByValue(it.valueType),
                expression = it.expression ?: return null,
                xIndex = it.xIndex, expressionCondition = it.expressionConditions ?: listOf(),
                canBeNegative = it.canBeNegative ?: false, response = it
            )
        }
    }
}
