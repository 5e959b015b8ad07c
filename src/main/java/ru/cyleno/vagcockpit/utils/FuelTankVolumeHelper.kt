package ru.cyleno.vagcockpit.utils

internal object FuelTankVolumeHelper {

    // Каждый 'тик' значения характеристики - +1 литр к значению объема.
    // Value -> UI: 100 value ticks -> to UI 130 litr
    fun getVolumeForUi(value: Int): Int {
        // A raw value of 0 still shows 30 litres. Input is not clamped, so negative values give
        // less than 30.
        return value * 1 + 30
    }
}
