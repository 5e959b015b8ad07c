/*
 * Gson model of an ECU's send and receive ids, both nullable strings.
 */
package ru.cyleno.vagcockpit.data.models.ecu

import com.google.gson.annotations.SerializedName

class EcuAddressResponse(
    @SerializedName("send_id")
    val sendId: String?,
    @SerializedName("receive_id")
    val receiveId: String?
)
