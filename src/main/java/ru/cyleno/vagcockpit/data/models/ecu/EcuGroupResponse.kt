/*
 * One named group of ECUs, with their ids read from the JSON key ids.
 */
package ru.cyleno.vagcockpit.data.models.ecu

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class EcuGroupResponse(
    @SerializedName("name") val name: String,
    @SerializedName("ids") val ecuIds: List<String>,
)
