/*
 * Gson model of an interrogation reply: the ECUs found and the command strings, and either list
 * may be null.
 */
package ru.cyleno.vagcockpit.data.models.ecu

import com.google.gson.annotations.SerializedName

class EcuInterrogationResponse(
    @SerializedName("ecu_list")
    val ecuList: List<EcuInterrogationInfoResponse>?,
    @SerializedName("commands")
    val commands: List<String>?
)
