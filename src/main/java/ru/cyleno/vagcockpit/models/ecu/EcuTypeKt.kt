/*
 * Extension properties mapping each EcuType to a name string resource and an image resource
 * through exhaustive when expressions; JvmName fixes the Java facade class name as EcuTypeKt.
 */
@file:JvmName("EcuTypeKt")

package ru.cyleno.vagcockpit.models.ecu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.cyleno.vagcockpit.R

@get:StringRes
val EcuType.nameId: Int
    get() = when (this) {
        EcuType.ENGINE -> R.string.ecu_type_engine
        EcuType.DASHBOARD -> R.string.ecu_type_dashboard
        EcuType.FWD -> R.string.ecu_type_fwd
        EcuType.OTHER -> R.string.ecu_type_other
        EcuType.TRANSMISSION -> R.string.ecu_type_transmission
    }

@get:DrawableRes
val EcuType.drawableId: Int
    get() = when (this) {
        EcuType.ENGINE -> R.drawable.img_engine
        EcuType.DASHBOARD -> R.drawable.img_vw_dashboard
        EcuType.TRANSMISSION -> R.drawable.img_dsg
        // FWD has no image of its own and shares the generic ECU image with OTHER.
        EcuType.FWD,
        EcuType.OTHER -> R.drawable.img_ecu
    }
