/*
 * Gson model of a TP2.0 metric built from several PID readings, with units, separator, value type
 * and line count. Every field is nullable because a missing JSON key leaves the property null.
 */
package ru.cyleno.vagcockpit.data.models.ecu

import com.google.gson.annotations.SerializedName

// Income class for TP20
class CombinedTP20MetricResponse(
    @SerializedName("id")
    override val id: String?,
    @SerializedName("name")
    override val name: String?,
    @SerializedName("pids")
    val pidsList: List<PID>?,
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
    @SerializedName("save_min_value")
    override val saveMinValue: Boolean?,
    @SerializedName("save_max_value")
    override val saveMaxValue: Boolean?,
    @SerializedName("icon")
    override val iconUrl: String?
) : MetricResponse {

    /**
     * One entry of pids gives a pid string, an index and a secondBundle flag, all kept exactly as
     * the JSON supplies them.
     */
    class PID(
        @SerializedName("pid")
        val pid: String?,
        @SerializedName("index")
        val index: Int?,
        @SerializedName("second_bundle")
        val secondBundle: Boolean?
    )
}
