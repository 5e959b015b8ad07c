/*
 * Holds two boolean flags: presetWithoutAtmo and factWithoutAtmo.
 */
package ru.cyleno.vagcockpit.models.ui

class BoostSwitchState(
    val presetWithoutAtmo: Boolean,
    val factWithoutAtmo: Boolean
)
