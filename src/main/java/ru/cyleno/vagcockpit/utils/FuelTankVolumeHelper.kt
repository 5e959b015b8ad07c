package ru.cyleno.vagcockpit.utils

import ru.cyleno.vagcockpit.domain.Constants

internal object FuelTankVolumeHelper {

    // Каждый 'тик' значения характеристики - +1 литр к значению объема.
    // Value -> UI: 100 value ticks -> to UI 130 litr
    fun getVolumeForUi(value: Int): Int {
        // A raw value of 0 still shows 30 litres. Input is not clamped, so negative values give
        // less than 30.
        return value * Constants.FUEL_TANK_PREFS_MULTIPLIER + Constants.MIN_FUEL_TANK_LEVEL
    }
}
