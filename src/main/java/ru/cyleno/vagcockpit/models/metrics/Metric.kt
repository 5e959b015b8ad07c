/*
 * Base class that all metric kinds share. It answers type, name, value and unit questions by
 * checking the runtime subclass. Four subclasses are recognised: simple and combined, each in UDS
 * and TP20 form. Only the two simple forms give a numeric value or a unit. Subclasses provide
 * calculateResult, which takes a ValueCalculator, and the response.
 */
package ru.cyleno.vagcockpit.models.metrics

import kotlin.NotImplementedError

import ru.cyleno.vagcockpit.data.models.ecu.MetricResponse
import ru.cyleno.vagcockpit.domain.value.evaluator.ValueCalculator
import ru.cyleno.vagcockpit.models.metrics.tp20.CombinedTP20Metric
import ru.cyleno.vagcockpit.models.metrics.tp20.SimpleTP20Metric
import ru.cyleno.vagcockpit.models.metrics.uds.CombinedUdsMetric
import ru.cyleno.vagcockpit.models.metrics.uds.SimpleUdsMetric

/**
 * Базовый абстрактный класс для всех метрик
 */
abstract class Metric {
    /**
     * -1 is the starting value before any position is assigned. The setter only stores the value.
     */
    var metricPosition: Int = -1
        set(value) {field = value}
    
    abstract fun calculateResult(valueCalculator: ValueCalculator<Double>)
    
    abstract val response: MetricResponse?

    abstract val isTP20Metric: Boolean
    
    /**
     * Тип метрики (строковое представление)
     */
    val metricType: String get() {
        // Any subclass that is not in this when throws NotImplementedError at runtime. Each new
        // metric class therefore needs a branch here and in metricName.
        return when (this) {
            is SimpleUdsMetric -> SIMPLE_UDS
            is SimpleTP20Metric -> SIMPLE_TP20
            is CombinedUdsMetric -> COMBINED_UDS
            is CombinedTP20Metric -> COMBINED_TP20
            else -> throw NotImplementedError("Metric type for ${this.javaClass.simpleName} is not implemented")
        }
    }
    
    /**
     * Получение отображаемого имени метрики
     */
    val metricName: String get() {
        return when (this) {
            is SimpleUdsMetric -> this.name
            is SimpleTP20Metric -> this.name
            is CombinedUdsMetric -> this.name
            is CombinedTP20Metric -> this.name
            else -> throw NotImplementedError("Metric name for ${this.javaClass.simpleName} is not implemented")
        }
    }
    
    /**
     * Получение значения метрики
     */
    val metricValue: Int get() {
        // toInt rounds toward zero, so 87.9 gives 87 and -0.5 gives 0. Combined metrics throw
        // IllegalArgumentException.
        return when (this) {
            is SimpleUdsMetric -> this.doubleResult.toInt()
            is SimpleTP20Metric -> this.doubleResult.toInt()
            else -> throw IllegalArgumentException("Metric ${this.javaClass.simpleName} is not supported for get metricValue")
        }
    }

    /**
     * Same dispatch as metricValue, without rounding. The error message still says metricValue.
     */
    val metricDoubleValue: Double get() {
        return when (this) {
            is SimpleUdsMetric -> this.doubleResult
            is SimpleTP20Metric -> this.doubleResult
            else -> throw IllegalArgumentException("Metric ${this.javaClass.simpleName} is not supported for get metricValue")
        }
    }
    
    /**
     * Получение единиц измерения метрики
     */
    fun getUnit(): String? {
        // Unlike the value accessors, this returns null for combined metrics instead of throwing.
        return when (this) {
            is SimpleUdsMetric -> this.units
            is SimpleTP20Metric -> this.units
            else -> null
        }
    }
    
    companion object {
        // Типы метрик
        const val SIMPLE_UDS = "simple_uds"
        const val COMBINED_UDS = "combined_uds"
        /**
         * These are the strings that metricType returns, so they must stay distinct from each
         * other.
         */
        const val SIMPLE_TP20 = "simple_tp2.0"
        const val COMBINED_TP20 = "combined_tp2.0"
    }
}
