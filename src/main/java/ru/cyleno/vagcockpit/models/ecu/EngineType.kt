/*
 * Engine kinds keyed by a lowercase string value.
 */
package ru.cyleno.vagcockpit.models.ecu

enum class EngineType(val value: String) {
    PETROL_ATMO("petrol_atmo"),
    PETROL_TURBO("petrol_turbo"),
    DIESEL("diesel");

    companion object {
        fun fromValue(value: String?): EngineType? {
            // Unlike EcuType.fromValue, matching is case-sensitive, and null or unknown input
            // returns null.
            return value?.let { v -> EngineType.entries.firstOrNull { it.value == v } }
        }
    }
}
