/*
 * Lists the metric fields that can fail validation when a metric is created, each paired with an
 * Android string resource id for its error message.
 */
package ru.cyleno.vagcockpit.models.metrics.create

import ru.cyleno.vagcockpit.R

enum class MetricInvalidType(val errorId: Int) {
    NAME(R.string.invalid_metric_name),
    ECU_ID(R.string.invalid_metric_ecu_id),
    GROUP(R.string.invalid_metric_group),
    INDEX(R.string.invalid_metric_index),
    VALUE_TYPE(R.string.invalid_metric_value_type),
}
