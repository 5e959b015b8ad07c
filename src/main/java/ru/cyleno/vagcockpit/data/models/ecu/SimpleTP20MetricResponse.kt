/*
 * Gson model of one single-value TP2.0 metric, addressed by pid, index and the second_bundle flag.
 * It implements the shared MetricResponse fields, so toMetric can convert it.
 */
package ru.cyleno.vagcockpit.data.models.ecu

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable because Gson fills only the keys present in the JSON. The Kotlin
 * property metricIndex reads the JSON key "index".
 */
class SimpleTP20MetricResponse(
    @SerializedName("id")
    override val id: String?,
    @SerializedName("name")
    override val name: String?,
    @SerializedName("short_name")
    val shortName: String?,
    @SerializedName("pid")
    val pid: String?,
    @SerializedName("index")
    val metricIndex: Int?,
    @SerializedName("units")
    val units: String?,
    @SerializedName("second_bundle")
    val secondBundle: Boolean?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("value_type")
    val valueType: String?,
    @SerializedName("save_min_value")
    override val saveMinValue: Boolean?,
    @SerializedName("save_max_value")
    override val saveMaxValue: Boolean?,
    @SerializedName("icon")
    override val iconUrl: String?,
) : MetricResponse
