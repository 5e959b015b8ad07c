/*
 * Immutable holder for metric-creation fields; every property has a default, so it builds with no
 * arguments, with ecuId starting at -1.
 */
package ru.cyleno.vagcockpit.presentation.settings.metrics.create.models

import ru.cyleno.vagcockpit.models.metrics.ValueType

data class CreateTP20MetricData(
    val name: String? = null,
    val ecuId: Int = -1,
    val group: Int = 0,
    val index: Int = 0,
    val metricType: ValueType? = null,
    val unit: String? = null,
    val saveMaxValue: Boolean = false,
    val saveMinValue: Boolean = false
)
