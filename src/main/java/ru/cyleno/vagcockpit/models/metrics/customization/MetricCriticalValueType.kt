/*
 * Maps stored integer codes to threshold comparison kinds, with NOT_SET as the fallback for absent
 * or unknown codes.
 */
package ru.cyleno.vagcockpit.models.metrics.customization

enum class MetricCriticalValueType(val value: Int) {
    NOT_SET(-1),
    MORE_THAN(0),
    LESS_THAN(1),
    EQUALS(2);

    companion object {
        /**
         * Scans every constant for a matching code. For example, 2 gives EQUALS, while null or an
         * unknown code such as 5 gives NOT_SET.
         */
        fun fromValue(value: Int?): MetricCriticalValueType {
            if (value == null) return NOT_SET
            MetricCriticalValueType.values().forEach {
                if (it.value == value) return it
            }
            return NOT_SET
        }
    }
}
