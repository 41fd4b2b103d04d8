/*
 * Carries one attribute value's code and text as a Parcelable; GoodsAttribute writes and reads
 * these inline within its own parcel.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

data class GoodsAttributeValue constructor(
    val valueCode: String,
    val value: String,
) : Parcelable {

    /**
     * Both strings are read with !!, so a null in either slot throws rather than building a value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.valueCode)
        dest.writeString(this.value)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GoodsAttributeValue> {
            override fun createFromParcel(parcel: Parcel) = GoodsAttributeValue(parcel)

            override fun newArray(size: Int) = arrayOfNulls<GoodsAttributeValue?>(size)
        }
    }
}
