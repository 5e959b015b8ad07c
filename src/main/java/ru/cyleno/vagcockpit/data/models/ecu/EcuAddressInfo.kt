/*
 * Holds one ECU's identifiers and display name as Gson reads them from JSON; the JSON key tp20Id
 * fills the tp20SendId property.
 */
package ru.cyleno.vagcockpit.data.models.ecu

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class EcuAddressInfo(
    @SerializedName("vcdsId") val vcdsId: String,
    @SerializedName("tp20Id") val tp20SendId: String,
    @SerializedName("udsId") val udsId: String,
    @SerializedName("name") val name: String,
) {
    /**
     * Returns a new instance with only the given fields replaced, since a plain class gets no
     * generated copy.
     */
    fun copy(
        vcdsId: String = this.vcdsId,
        tp20SendId: String = this.tp20SendId,
        udsId: String = this.udsId,
        name: String = this.name,
    ): EcuAddressInfo = EcuAddressInfo(vcdsId, tp20SendId, udsId, name)
}
