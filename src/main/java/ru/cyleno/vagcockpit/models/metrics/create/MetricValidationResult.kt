/*
 * A validation outcome: either the single Valid object or Invalid naming the failing field.
 */
package ru.cyleno.vagcockpit.models.metrics.create

sealed class MetricValidationResult {
    object Valid: MetricValidationResult()
    class Invalid(val type: MetricInvalidType): MetricValidationResult()
}
