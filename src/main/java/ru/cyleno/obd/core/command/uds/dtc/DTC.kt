/*
 * Holds one diagnostic trouble code with its status, priority, counter, index and mileage values,
 * and lets it be passed through an Android Parcel. writeToParcel and the private Parcel
 * constructor must keep the same field order, because Parcel data carries no field names.
 */
package ru.cyleno.obd.core.command.uds.dtc

import android.os.Parcel
import android.os.Parcelable

class DTC(
    val code: String,
    val hexCode: String,
    val statusDefinition: Int,
    val bitState: String,
    val priority: Int,
    val counter: Int,
    val index: Int,
    val mileage: Int
) : Parcelable {
    /**
     * Reads fields back in writeToParcel's order. Each !! throws if a string slot was written as
     * null.
     */
    private constructor(source: Parcel) : this(
        code = source.readString()!!,
        hexCode = source.readString()!!,
        statusDefinition = source.readInt(),
        bitState = source.readString()!!,
        priority = source.readInt(),
        counter = source.readInt(),
        index = source.readInt(),
        mileage = source.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.code)
        dest.writeString(this.hexCode)
        dest.writeInt(this.statusDefinition)
        dest.writeString(this.bitState)
        dest.writeInt(this.priority)
        dest.writeInt(this.counter)
        dest.writeInt(this.index)
        dest.writeInt(this.mileage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DTC> = object : Parcelable.Creator<DTC> {
            override fun createFromParcel(source: Parcel): DTC {
                return DTC(source)
            }

            override fun newArray(size: Int): Array<DTC?> {
                return arrayOfNulls(size)
            }
        }
    }
}
