/*
 * Holds a scale's degree bounds and value bounds; only maxValue can be reassigned after
 * construction.
 */
package ru.cyleno.vagcockpit.models.ui

data class ScaleConfig(
    val startDegree: Int,
    val endDegree: Int,
    val minValue: Int,
    var maxValue: Int
)
