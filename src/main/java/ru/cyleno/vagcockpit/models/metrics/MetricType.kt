/*
 * Categories of metric, which can be parsed from strings without regard to case.
 */
package ru.cyleno.vagcockpit.models.metrics

import java.util.Locale

/**
 * Тип метрики.
 */
enum class MetricType {
    GAUGE,
    TEMPERATURE,
    VOLTAGE,
    AMPERAGE,
    PERCENT,
    DEGREE,
    PRESSURE,
    OTHER,
    CUSTOM;

    companion object {
        /**
         * Compares names with Locale.ROOT lowercasing. Both null and unknown text give null.
         */
        fun fromValue(value: String?): MetricType? {
            if (value == null) return null
            return values().find { it.name.lowercase(Locale.ROOT) == value.lowercase(Locale.ROOT) }
        }
    }
}
