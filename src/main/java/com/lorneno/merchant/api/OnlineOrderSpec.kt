/*
 * Wraps one nullable spec picture string as a Parcelable; it is stored as a single string, and a
 * null survives the round trip.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

data class OnlineOrderSpec(
    val specPic: String?,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(specPic)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnlineOrderSpec> = OnlineOrderSpecCreator()
    }

}
