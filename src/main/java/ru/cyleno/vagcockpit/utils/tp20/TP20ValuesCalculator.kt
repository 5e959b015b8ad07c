/*
 * Turns raw TP 2.0 measuring values into numbers: a formula id picks one expression that combines
 * two integer operands. Unknown ids yield null.
 */
package ru.cyleno.vagcockpit.utils.tp20

import ru.cyleno.obd.core.command.tp20.TP20MetricData

object TP20ValuesCalculator {

    /**
     * The metric's a field is the formula id, while x and y become the operands a and b, in that
     * order.
     */
    fun calculate(data: TP20MetricData): Double? = calculateData(data.a, data.x, data.y)

    fun calculateData(k: Int, a: Int, b: Int): Double? {
        // Typed Number because some branches, such as 26, 36, 41 and 54, stay Int while most
        // produce Double; all are widened at the end.
        val result: Number? = when (k) {
            1 -> {
                0.2 * a * b
            }
            2 -> {
                0.002 * a * b
            }
            3 -> {
                0.002 * a * b
            }
            4 -> {
                // Distance of b from 127. Example: a=100, b=100 gives 0.01*100*27 = 27.0.
                0.01 * a * kotlin.math.abs(b - 127)
            }
            5 -> {
                0.1 * (b - 100) * a
            }
            6 -> {
                0.001 * a * b
            }
            7 -> {
                0.01 * a * b
            }
            8 -> {
                0.1 * a * b
            }
            9 -> {
                0.02 * (b - 127) * a
            }
            11 -> {
                (0.0001 * a) * (b - 128) + 1
            }
            12 -> {
                0.001 * a * b
            }
            13 -> {
                0.001 * a * (b - 127)
            }
            14 -> {
                0.005 * a * b
            }
            15 -> {
                0.01 * a * b
            }
            18 -> {
                0.04 * a * b
            }
            19 -> {
                0.01 * a * b
            }
            20 -> {
                // The leading 1.0 forces floating-point division. Example: a=10, b=192 gives
                // 64*10/128 = 5.0.
                1.0 * (b - 128) * a / 128
            }
            21 -> {
                0.001 * a * b
            }
            22 -> {
                0.001 * a * b
            }
            23 -> {
                b / 256.0 * a
            }
            24 -> {
                0.001 * a * b
            }
            25 -> {
                1.4210 * b + a / 182.0
            }
            26 -> {
                b - a
            }
            27 -> {
                0.01 * kotlin.math.abs(b - 128) * a
            }
            28 -> {
                b - a
            }
            30 -> {
                b / 12.0 * a
            }
            31 -> {
                b / 2560.0 * a
            }
            33 -> {
                b * 100.0 / a
            }
            34 -> {
                0.01 * (b - 128) * a
            }
            35 -> {
                0.01 * a * b
            }
            36 -> {
                // Integer result. Example: a=1, b=5 gives 2570.
                2560 * a + 10 * b
            }
            37 -> {
                b
            }
            38 -> {
                0.001 * (b - 128) * a
            }
            39 -> {
                b / 256.0 * a
            }
            40 -> {
                // Example: a=20, b=100 gives 10 + 510 - 400 = 120.0.
                b*0.1 + a*25.5 - 400
            }
            41 -> {
                255 * a + b
            }
            42 -> {
                b*0.1 + a*25.5 - 400
            }
            43 -> {
                b*0.1 + a*25.5
            }
            45 -> {
                0.1 * a * b / 100
            }
            46 -> {
                (a*b - 3200) * 0.0027
            }
            47 -> {
                // The 1 is an Int, so this branch stays in integer arithmetic.
                1 * (b - 128) * a
            }
            48 -> {
                255 * a + b
            }
            49 -> {
                b / 4.0 * a * 0.1
            }
            50 -> {
                (b - 128) / (a * 0.01)
            }
            51 -> {
                (b - 128) / 255.0 * a
            }
            52 -> {
                b * 0.02 * a -a
            }
            53 -> {
                0.006 * a + 1.4222 * (b - 128)
            }
            54 -> {
                // a is the high byte and b the low byte. Example: a=1, b=2 gives 258.
                256 * a + b
            }
            55 -> {
                a * b / 200.0
            }
            56 -> {
                256 * a + b
            }
            57 -> {
                // Same 16-bit value shifted up by 65536.
                256 * a + b + 65536
            }
            59 -> {
                (256 * a + b) / 32768.0
            }
            60 -> {
                (256 * a + b) * 0.01
            }
            62 -> {
                0.256 * a * b
            }
            64 -> {
                a + b
            }
            65 -> {
                0.01 * a * (b - 127)
            }
            66 -> {
                a * b / 511.12
            }
            67 -> {
                640 * a  + b * 2.5
            }
            68 -> {
                (256 * a + b) / 7.365
            }
            69 -> {
                (256 * a + b) * 0.3254
            }
            70 -> {
                (256 * a + b) * 0.192
            }
            81 -> {
                // Delegates to TP20ParameterCommandUtil.get81Result, and whatever Number it
                // returns is widened like the others.
                TP20ParameterCommandUtil.get81Result(a, b)
            }
            83 -> {
                (256 * a + b) * 0.01
            }
            94 -> {
                a / 10.0 * (b - 128)
            }
            97 -> {
                (256 * a + b) / 4.0
            }
            102 -> {
                b
            }
            159 -> {
                ((b - 127) * 256 + a) / 10.0
            }
            else -> null
        }

        // Ids without a branch, such as 10, 16 or 29, reach this point as null.
        return result?.toDouble()
    }


}
