/*
 * User-defined TP2.0 metric that is both a Room row in custom_tp20_metric and a MetricResponse,
 * and toSimpleTP20Metric builds the runtime metric from it.
 */
package ru.cyleno.vagcockpit.data.models.ecu

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import ru.cyleno.vagcockpit.models.metrics.MetricType
import ru.cyleno.vagcockpit.models.metrics.ValueType
import ru.cyleno.vagcockpit.models.metrics.tp20.SimpleTP20Metric
import ru.cyleno.vagcockpit.utils.toHex

@Entity(tableName = "custom_tp20_metric")
class CustomTP20MetricResponse(
    @PrimaryKey(autoGenerate = true)
    val entityId: Long = 0L,
    override val id: String,
    override val name: String,
    override val saveMaxValue: Boolean,
    override val saveMinValue: Boolean,
    val pid: Int,
    val metricIndex: Int,
    val units: String?,
    val secondBundle: Boolean,
    val valueType: String,
    val ecuId: Int
) : MetricResponse {
    /**
     * Not stored as a column, so it is always null after loading from custom_tp20_metric.
     */
    @Ignore
    override var iconUrl: String? = null

    /**
     * The stored Int pid is passed through toHex, the type is fixed to OTHER, valueType is
     * resolved by ValueType.findByValue, and this object is passed in as the metric's source.
     */
    fun toSimpleTP20Metric(): SimpleTP20Metric =
        SimpleTP20Metric(
            name,
            null,
            units,
            MetricType.OTHER,
            pid.toHex(),
            metricIndex,
            secondBundle,
            null,
            ValueType.findByValue(valueType),
            this,
            true,
        )
}
