/*
 * Holds two nullable strings, an issuing authority and a validity period, and writes them to a
 * Parcel in that order for IdCardBackCreator.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

data class IdCardBack(val issueAuthority:String?,val validPeriod:String?):Parcelable{
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(issueAuthority)
        out.writeString(validPeriod)
    }

    companion object{
        @JvmField val CREATOR: Parcelable.Creator<IdCardBack> = IdCardBackCreator()
    }
}
