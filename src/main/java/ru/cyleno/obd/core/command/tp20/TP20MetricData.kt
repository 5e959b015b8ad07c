/*
 * Holds one TP 2.0 metric reading: a flag and three integers.
 */
package ru.cyleno.obd.core.command.tp20

class TP20MetricData(
    val secondBundle: Boolean,
    val a: Int,
    val x: Int,
    val y: Int,
)
