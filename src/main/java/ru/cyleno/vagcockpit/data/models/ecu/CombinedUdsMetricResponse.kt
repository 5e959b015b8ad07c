package ru.cyleno.vagcockpit.data.models.ecu

import com.google.gson.annotations.SerializedName

// Income class for UDS
class CombinedUdsMetricResponse(
    @SerializedName("id")
    override val id: String?,
    @SerializedName("pids")
    val pidList: List<String>?,
    @SerializedName("name")
    override val name: String?,
    @SerializedName("expression")
    val expression: String?,
    @SerializedName("units")
    val units: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("separator")
    val separator: String?,
    @SerializedName("value_type")
    val valueType: String?,
    @SerializedName("lines")
    val lines: Int?,
    @SerializedName("x_index")
    val xIndex: Int?,
    @SerializedName("expression_conditions")
    val expressionConditions: List<ExpressionCondition>?,
    @SerializedName("save_min_value")
    override val saveMinValue: Boolean?,
    @SerializedName("save_max_value")
    override val saveMaxValue: Boolean?,
    @SerializedName("icon")
    override val iconUrl: String?
) : MetricResponse
