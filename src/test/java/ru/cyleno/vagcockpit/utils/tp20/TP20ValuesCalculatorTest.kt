package ru.cyleno.vagcockpit.utils.tp20

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A TP2.0 measuring block is a triple (k, a, b): k picks the formula, a and b are its operands.
 */
class TP20ValuesCalculatorTest {

    private fun value(k: Int, a: Int, b: Int) = TP20ValuesCalculator.calculateData(k, a, b)!!

    @Test
    fun theDashboardsBlocksGiveSpeedRpmTemperaturesFuelAndVoltage() {
        assertEquals(2200.0, value(1, 200, 55), 1e-9) // rpm: 0.2*a*b
        assertEquals(90.0, value(5, 10, 190), 1e-9) // coolant: 0.1*(b-100)*a
        assertEquals(14.1, value(6, 100, 141), 1e-9) // volts: 0.001*a*b
        assertEquals(60.0, value(7, 100, 60), 1e-9) // km/h: 0.01*a*b
        assertEquals(38.0, value(8, 10, 38), 1e-9) // litres: 0.1*a*b
        assertEquals(520.0, value(54, 2, 8), 1e-9) // a 16-bit value: 256*a+b
    }

    @Test
    fun fractionsOfBAreKeptAndADivisorOfZeroGivesNoError() {
        assertEquals(50.0, value(23, 100, 128), 1e-9) // b/256*a
        assertEquals(50.0, value(39, 100, 128), 1e-9) // b/256*a
        assertEquals(5.0, value(31, 100, 128), 1e-9) // b/2560*a
        assertEquals(16.67, value(30, 10, 20), 0.01) // b/12*a
        assertEquals(10.0, value(51, 51, 178), 1e-9) // (b-128)/255*a
        assertEquals(50.0, value(33, 50, 25), 1e-9) // 100*b/a
        assertEquals(Double.POSITIVE_INFINITY, value(33, 0, 25), 0.0)
    }
}
