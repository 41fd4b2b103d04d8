/*
 * Carries an attribute's code, name and list of values as a Parcelable. The values are nested by
 * writing a count and then each value's own fields, and the Parcel constructor reads that layout
 * back in the same order.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

data class GoodsAttribute constructor(
    val attributeCode: String,
    val attributeName: String,
    val attributeValues: List<GoodsAttributeValue>,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        arrayListOf<GoodsAttributeValue>().apply {
            // Each value is rebuilt by GoodsAttributeValue's creator from the same parcel,
            // consuming its two strings before the next one is read.
            for (i in 0 until parcel.readInt())
                add(GoodsAttributeValue.CREATOR.createFromParcel(parcel))
        },
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.attributeCode)
        dest.writeString(this.attributeName)
        // The count precedes the values, so an empty list writes just 0 and reads back as an empty
        // list.
        dest.writeInt(this.attributeValues.size)
        this.attributeValues.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GoodsAttribute> {
            override fun createFromParcel(parcel: Parcel) = GoodsAttribute(parcel)

            override fun newArray(size: Int) = arrayOfNulls<GoodsAttribute?>(size)
        }
    }
}
