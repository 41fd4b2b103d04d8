/*
 * Carries one equipment record between Android components as a Parcelable. writeToParcel and the
 * CREATOR companion handle the five strings in the same fixed order, id first and address last, so
 * any field change must be made in both.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

data class Equipment(
    val id: String,
    val status: String,
    val equipmentCode: String,
    val equipmentName: String?,
    val address: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(status)
        parcel.writeString(equipmentCode)
        parcel.writeString(equipmentName)
        parcel.writeString(address)
    }

    companion object CREATOR: Parcelable.Creator<Equipment> {
        override fun createFromParcel(parcel: Parcel): Equipment {
            // The first three reads are asserted non-null, so a parcel that holds null for id,
            // status or equipmentCode throws here.
            return Equipment(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Equipment?> {
            return arrayOfNulls(size)
        }
    }
}
