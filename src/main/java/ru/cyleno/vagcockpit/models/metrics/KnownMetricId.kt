package ru.cyleno.vagcockpit.models.metrics

/**
 * Перечисление известных ID метрик, используемых в приложении.
 * Позволяет легко получать доступ к метрикам с известными ID.
 */
enum class KnownMetricId(val id: String) {
    /**
     * These ids are compared against MetricResponse.id to recognise metrics, so changing one stops
     * that metric being detected.
     */
    RPM("rpm"),
    SPEED("speed"),
    OIL_TEMPERATURE("oil_temp"),
    COOLANT_TEMPERATURE("coolant"),
    OUTDOOR_TEMPERATURE("outdoor"),
    INPUT_AIR_TEMPERATURE("input_air_temp"),
    FUEL_PRESSURE("fuel_pressure"),
    BATTERY_VOLTAGE("battery_voltage"),

    // Метрики расхода топлива
    AVG_FUEL_CONSUMPTION("avg_fuel_consumption"),
    FUEL_LEVEL("fuel_level"),
    POWER_RESERVE("power_reserve"),

    // Метрики уровня масла
    OIL_LEVEL_WARNING("oil_level_warning"),
    OIL_LEVEL_FACT("oil_level_fact"),
    
    // Метрики наддува
    FACT_BOOST("fact_boost"),
    PRESET_BOOST("preset_boost"),

    ;
    
    companion object {
        /**
         * Найти метрику по известному ID
         * @param id ID метрики для поиска
         * @return KnownMetricId или null, если метрика не найдена
         */
        fun fromValue(id: String?): KnownMetricId? {
            // Exact, case-sensitive match. A null or unknown id returns null.
            return values().firstOrNull { it.id == id }
        }
    }
}
