/*
 * Carries six person fields from an ID card face as a Parcelable value, written and read back as
 * non-null strings in one fixed order.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

data class IdCardFace(
    val name: String,
    val sex:String,
    val ethnicity:String,
    val birthDate:String,
    val idNumber:String,
    val address:String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in constructor order; createFromParcel reads them back by position, so any
     * reorder or added field must change both sides together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(sex)
        out.writeString(ethnicity)
        out.writeString(birthDate)
        out.writeString(idNumber)
        out.writeString(address)
    }

    companion object CREATOR : Parcelable.Creator<IdCardFace> {
        override fun createFromParcel(parcel: Parcel) = IdCardFace(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )
        override fun newArray(size: Int) = arrayOfNulls<IdCardFace>(size)
    }

}
