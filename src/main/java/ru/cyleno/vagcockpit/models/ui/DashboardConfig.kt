/*
 * Groups scale configs per gauge; coolant may be null, and fuel level defaults to null.
 */
package ru.cyleno.vagcockpit.models.ui

class DashboardConfig(
    val speedometer: List<ScaleConfig>,
    val tahometer: List<ScaleConfig>,
    val coolant: ScaleConfig?,
    val fuelLevel: ScaleConfig? = null
)
