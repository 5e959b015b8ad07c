/*
 * Top-level JSON response pairing named ECU groups with address info for ECUs.
 */
package ru.cyleno.vagcockpit.data.models.ecu

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class EcuByGroupsInfoResponse(
    @SerializedName("groups") val groups: List<EcuGroupResponse>,
    @SerializedName("ecu_info") val ecuInfo: List<EcuAddressInfo>,
)
