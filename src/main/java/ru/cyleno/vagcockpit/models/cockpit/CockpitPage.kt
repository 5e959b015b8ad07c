/*
 * Parcelable description of one cockpit page for an ECU type, with an optional ECU id and name and
 * a mutable position.
 */
package ru.cyleno.vagcockpit.models.cockpit

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.cyleno.vagcockpit.models.ecu.EcuType

@Parcelize
data class CockpitPage(
    val ecuType: EcuType,
    val ecuId: Int?,
    val ecuName: String?,
    var position: Int = 0
) : Parcelable
