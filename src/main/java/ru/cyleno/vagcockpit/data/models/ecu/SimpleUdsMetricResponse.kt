/*
 * Gson model of one single-value UDS metric. It holds a pid, an expression with optional
 * conditions, an x_index, units, a can_be_negative flag and the shared MetricResponse fields that
 * toMetric reads.
 */
package ru.cyleno.vagcockpit.data.models.ecu

import com.google.gson.annotations.SerializedName

/**
 * Nothing is validated here: absent keys stay null, and expressionConditions can hold entries
 * whose isValid returns false.
 */
class SimpleUdsMetricResponse(
    @SerializedName("id")
    override val id: String?,
    @SerializedName("pid")
    val pid: String?,
    @SerializedName("name")
    override val name: String?,
    @SerializedName("short_name")
    val shortName: String?,
    @SerializedName("expression")
    val expression: String?,
    @SerializedName("units")
    val units: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("value_type")
    val valueType: String?,
    @SerializedName("x_index")
    val xIndex: Int?,
    @SerializedName("expression_conditions")
    val expressionConditions: List<ExpressionCondition>?,
    @SerializedName("save_min_value")
    override val saveMinValue: Boolean?,
    @SerializedName("save_max_value")
    override val saveMaxValue: Boolean?,
    @SerializedName("icon")
    override val iconUrl: String?,
    @SerializedName("can_be_negative")
    val canBeNegative: Boolean?,
) : MetricResponse
