package ru.cyleno.vagcockpit.domain.value.evaluator

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.cyleno.vagcockpit.domain.value.evaluator.impl.DoubleValueCalculator
import ru.cyleno.vagcockpit.models.metrics.MetricType
import ru.cyleno.vagcockpit.models.metrics.ValueType
import ru.cyleno.vagcockpit.models.metrics.uds.SimpleUdsMetric

/**
 * A UDS metric reads one identifier (22 <pid>) and computes its value from the reply with its
 * expression: x is the last byte of the reply, or with y in the expression x and y are the last two.
 */
class UdsExpressionTest {

    /** The metric's value once the ECU gave this reply (a single frame, its length first). */
    private fun valueOf(expression: String, reply: String, canBeNegative: Boolean = false): Double {
        val metric = SimpleUdsMetric(
            "metric", null, null, MetricType.OTHER, "F4 0C", null, ValueType.FLOAT,
            expression, null, emptyList(), canBeNegative, null
        )
        metric.commands.single().setResult(reply)
        metric.calculateResult(DoubleValueCalculator())
        return metric.doubleResult
    }

    @Test
    fun xIsTheLastByteAndYTheByteAfterX() {
        assertEquals(90.0, valueOf("x-40", "04 62 F4 05 82"), 1e-9) // coolant
        assertEquals(2200.0, valueOf("(x*256+y)/4", "05 62 F4 0C 22 60"), 1e-9) // rpm
        assertEquals(14.1, valueOf("(x*256+y)/1000", "05 62 F4 42 37 14"), 1e-9) // battery
    }

    @Test
    fun aSignedMetricTakesBothBytesAsOneNegativeY() {
        assertEquals(-0.2, valueOf("(x*256+y)/10", "05 62 F4 0C FF FE", canBeNegative = true), 1e-9)
    }

}
