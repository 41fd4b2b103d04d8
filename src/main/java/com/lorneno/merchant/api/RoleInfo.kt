/*
 * Moves a role between Android parcels by hand: four strings written in a fixed order and read
 * back in that same order by the companion creator.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

data class RoleInfo(
    val id: String,
    val roleName: String,
    var state: String,
    var menuIds: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(roleName)
        parcel.writeString(state)
        parcel.writeString(menuIds)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RoleInfo> {
            // The !! reads make a null id, roleName or state throw here; only menuIds may come
            // back null.
            override fun createFromParcel(parcel: Parcel) = RoleInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<RoleInfo>(size)
        }
    }
}
