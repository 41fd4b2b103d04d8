/*
 * Holds five string fields and moves them through an Android Parcel: writeToParcel writes them in
 * declaration order, and the CREATOR companion reads them back in that order to rebuild an
 * instance.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

data class AdInfo(
    val id: String,
    val url: String,
    val startTime: String,
    val endTime: String,
    val form: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(url)
        out.writeString(startTime)
        out.writeString(endTime)
        out.writeString(form)
    }

    companion object CREATOR : Parcelable.Creator<AdInfo> {
        /**
         * Each !! throws on a null read, so a mismatched parcel fails at once instead of putting
         * null into a non-null field.
         */
        override fun createFromParcel(parcel: Parcel): AdInfo = AdInfo(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<AdInfo?> = arrayOfNulls(size)
    }
}
