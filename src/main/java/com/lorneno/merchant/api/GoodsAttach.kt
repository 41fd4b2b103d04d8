/*
 * Carries an attachment's url and optional name as a Parcelable, written and read back as two
 * strings in the same order.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

data class GoodsAttach constructor(
    val url: String,
    val name: String?,
) : Parcelable {

    /**
     * url is read with !!, so a null in that slot throws, while name may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.url)
        dest.writeString(this.name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GoodsAttach> {
            override fun createFromParcel(parcel: Parcel) = GoodsAttach(parcel)

            override fun newArray(size: Int) = arrayOfNulls<GoodsAttach?>(size)
        }
    }
}
