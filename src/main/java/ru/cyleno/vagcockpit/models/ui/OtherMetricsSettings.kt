/*
 * Holds one setting: whether the oil level bar is enabled.
 */
package ru.cyleno.vagcockpit.models.ui

class OtherMetricsSettings(
    val oilLevelBarEnabled: Boolean
)
