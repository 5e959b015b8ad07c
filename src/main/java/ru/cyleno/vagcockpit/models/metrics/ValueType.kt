/*
 * Metric value types, each with a string name.
 */
package ru.cyleno.vagcockpit.models.metrics

/**
 * Тип значения метрики.
 */
enum class ValueType(val value: String) {
    INTEGER("integer"),
    FLOAT("float"),
    STRING("string");

    companion object {
        /**
         * Null, empty or unknown input gives STRING. Matching ignores case, so "FLOAT" gives
         * FLOAT.
         */
        fun findByValue(value: String?): ValueType {
            if (value.isNullOrEmpty()) return STRING
            return values().find { it.value.equals(value, ignoreCase = true) } ?: STRING
        }
    }
}
