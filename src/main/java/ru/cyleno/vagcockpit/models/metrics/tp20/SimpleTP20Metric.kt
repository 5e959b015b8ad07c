/*
 * Turns TP20 diagnostic data into a displayable reading, with optional min and max values that
 * reset on a timer. A metric is built from a server response by fromResponse and receives its
 * diagnostic command through setCommand. calculateResult then reads this metric's a, x and y
 * values from that command, converts them with TP20ValuesCalculator and calls updateResult.
 * updateResult refreshes the int, string and formatted results and then the min and max trackers.
 * setCommand must come before calculateResult, or the call only logs a warning and keeps the old
 * values.
 */
package ru.cyleno.vagcockpit.models.metrics.tp20

import kotlin.math.roundToInt

import ru.cyleno.obd.core.command.tp20.CanBusTP20DiagnosticCommand
import ru.cyleno.vagcockpit.data.models.ecu.MetricResponse
import ru.cyleno.vagcockpit.data.models.ecu.SimpleTP20MetricResponse
import ru.cyleno.vagcockpit.domain.Constants
import ru.cyleno.vagcockpit.domain.value.evaluator.ValueCalculator
import ru.cyleno.vagcockpit.models.metrics.KnownMetricId
import ru.cyleno.vagcockpit.models.metrics.MetricType
import ru.cyleno.vagcockpit.models.metrics.ValueType
import ru.cyleno.vagcockpit.utils.toHex
import ru.cyleno.vagcockpit.utils.tp20.TP20ValuesCalculator

import timber.log.Timber

class SimpleTP20Metric(
    val name: String,
    val shortName: String?,
    val units: String?,
    val type: MetricType,
    val pid: String,
    val metricIndex: Int,
    val secondBundle: Boolean = false,
    val srcId: KnownMetricId?,
    val valueType: ValueType,
    override val response: MetricResponse?,
    val isCustomMetric: Boolean
) : ITP20Metric() {

    companion object {

        private const val TAG = "SimpleTP20Metric"

        /**
         * Returns null when name, units, type, pid, metricIndex or secondBundle is missing, or
         * when the type value is unknown. Metrics built here are never marked as custom.
         */
        fun fromResponse(response: SimpleTP20MetricResponse): SimpleTP20Metric? {
            val name = response.name ?: return null
            val shortName = response.shortName
            val units = response.units ?: return null
            val type = MetricType.fromValue(response.type) ?: return null
            val pid = response.pid ?: return null
            val metricIndex = response.metricIndex ?: return null
            val secondBundle = response.secondBundle ?: return null
            val valueType = ValueType.findByValue(response.valueType)
            val srcId = KnownMetricId.fromValue(response.id)
            return SimpleTP20Metric(
                name, shortName, units, type,
                pid, metricIndex, secondBundle, srcId, valueType,
                response, false
            )
        }
    }

    /**
     * Key built from pid, index and bundle flag: pid "21 0A" with index 2 in the first bundle
     * gives "21 0A_2_false".
     */
    val id: String by lazy { "${pid}_${metricIndex}_$secondBundle" }

    var doubleResult: Double = 0.0
    var intValue: Int = 0
    var stringValue: String = ""
    var result: String? = null
    var maxResult: String? = null
    var minResult: String? = null

    private var diagnosticCommand: CanBusTP20DiagnosticCommand? = null

    val saveMaxValue: Boolean by lazy { response?.saveMaxValue ?: false }
    val saveMinValue: Boolean by lazy { response?.saveMinValue ?: false }

    /**
     * These copy the zeroed current values. Because both update times start at 0, the first check
     * normally finds the interval elapsed and resets them before any comparison.
     */
    private var maxIntValue = intValue
    private var maxDoubleValue = doubleResult

    private var minIntValue = intValue
    private var minDoubleValue = doubleResult

    private var lastMaxValueUpdatedTime: Long = 0
    private var lastMinValueUpdatedTime: Long = 0

    /**
     * Only the last space-separated token of pid is passed to toHex.
     */
    private val group: Int by lazy { pid.split(" ").last().toHex() }

    /**
     * The same set instance is cleared and refilled on every call, so a caller holding it across
     * calls sees it change.
     */
    override fun getGroups(): Set<Int> {
        groupsSet.clear()
        groupsSet.add(group)
        return groupsSet
    }
    private val groupsSet: HashSet<Int> by lazy {
        hashSetOf()
    }

    override fun setCommand(command: CanBusTP20DiagnosticCommand) {
        diagnosticCommand = command
    }

    override fun calculateResult(valueCalculator: ValueCalculator<Double>) {
        val command = diagnosticCommand
        if (command == null) {
            Timber.tag(TAG).w("Cannot calculate value. Command is null")
            return
        }

        // If no data exists for this index and bundle, every result field keeps its previous
        // value.
        val metricData = command.getMetricData(metricIndex, secondBundle)
        if (metricData == null) {
            Timber.tag(TAG).w("Cannot calculate value. Metric data for index $metricIndex and secondBundle=$secondBundle is null")
            return
        }
        val value = TP20ValuesCalculator.calculateData(metricData.a, metricData.x, metricData.y)
        // A null conversion is stored as 0.0 rather than keeping the old reading.
        doubleResult = value ?: 0.0

        // Any metric whose response id contains "boost", in any letter case, is divided by 1000,
        // so 1850 becomes 1.85.
        if ((response?.id ?: "").contains("boost", true)) {
            doubleResult /= 1000
        }
        updateResult()
    }

    fun fixFactBoostPressureForWithoutAtmosphere() {
        fixBoostValue()
    }

    /**
     * Each call subtracts 1.0 again, so it should run only once after each calculateResult.
     */
    fun fixPresetBoostPressureForWithoutAtmosphere() {
        fixBoostValue()
    }

    /**
     * Subtracts 1.0 from the current value and the shown max, clamping at 0. For example, 1.85
     * becomes 0.85 and 0.6 becomes 0. The stored max keeps the uncorrected scale. The min value is
     * left as it is.
     */
    private fun fixBoostValue() {
        doubleResult -= 1.0
        if (doubleResult < .0) {
            doubleResult = .0
        }

        var shownMax = maxDoubleValue - 1.0
        if (shownMax < .0) {
            shownMax = .0
        }
        maxResult = String.format("%.1f", shownMax)
        updateResult()
    }

    /**
     * Builds every displayed form from doubleResult; roundToInt sends ties upward, so 2.5 gives 3.
     * String.format uses the default locale, so the decimal separator can differ. STRING values
     * are formatted the same way as FLOAT.
     */
    private fun updateResult() {
        intValue = doubleResult.roundToInt()
        stringValue = String.format("%.1f", doubleResult)
        result = when (valueType) {
            ValueType.INTEGER -> String.format("%d", doubleResult.roundToInt())
            ValueType.FLOAT -> String.format("%.1f", doubleResult)
            ValueType.STRING -> String.format("%.1f", doubleResult)
        }
        updateMinValue()
        updateMaxValue()
    }

    private fun updateMinValue() {
        if (!saveMinValue) return
        // The reset runs before the comparison, so the first reading in a new interval always
        // becomes the min.
        checkTimeAndResetMinValue()
        when (valueType) {
            ValueType.INTEGER -> {
                // INTEGER metrics compare the rounded value, FLOAT metrics compare the raw double,
                // and STRING metrics track no min.
                if (intValue < minIntValue) {
                    minIntValue = intValue
                    minResult = String.format("%d", minIntValue)
                }
            }

            ValueType.FLOAT -> {
                if (doubleResult < minDoubleValue) {
                    minDoubleValue = doubleResult
                    minResult = String.format("%.1f", minDoubleValue)
                }
            }

            else -> {}
        }
    }

    private fun updateMaxValue() {
        if (!saveMaxValue) return
        // After a reset the max is 0, so readings at or below 0 never replace it. Until a positive
        // reading arrives, maxResult still shows the text from the previous interval.
        checkTimeAndResetMaxValue()
        when (valueType) {
            ValueType.INTEGER -> {
                if (intValue > maxIntValue) {
                    maxIntValue = intValue
                    maxResult = String.format("%d", maxIntValue)
                }
            }

            ValueType.FLOAT -> {
                if (doubleResult > maxDoubleValue) {
                    maxDoubleValue = doubleResult
                    maxResult = String.format("%.1f", maxDoubleValue)
                }
            }

            else -> {}
        }
    }

    private fun checkTimeAndResetMaxValue() {
        // The reset time is recorded when the reset happens, not at each new maximum, so the
        // window runs for a fixed length regardless of readings.
        if (System.currentTimeMillis() - lastMaxValueUpdatedTime > Constants.MILLIS_TO_UPDATE_METRIC_MAX_MIN_VALUE) {
            lastMaxValueUpdatedTime = System.currentTimeMillis()
            maxIntValue = 0
            maxDoubleValue = 0.0
        }
    }

    /**
     * After a reset, the min is the largest value, so the next reading replaces it.
     */
    private fun checkTimeAndResetMinValue() {
        if (System.currentTimeMillis() - lastMinValueUpdatedTime > Constants.MILLIS_TO_UPDATE_METRIC_MAX_MIN_VALUE) {
            lastMinValueUpdatedTime = System.currentTimeMillis()
            minIntValue = Int.MAX_VALUE
            minDoubleValue = Double.MAX_VALUE
        }
    }
}
