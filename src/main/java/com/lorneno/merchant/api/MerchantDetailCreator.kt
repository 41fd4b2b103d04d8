/*
 * Rebuilds a MerchantDetail from a Parcel by reading the values in exactly the order
 * MerchantDetail.writeToParcel wrote them, passing each one straight into the constructor by
 * position.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

class MerchantDetailCreator : Parcelable.Creator<MerchantDetail> {
    /**
     * Kotlin evaluates constructor arguments left to right, so each read lines up with its
     * parameter; inserting or reordering a field on either side shifts every later value.
     */
    override fun createFromParcel(source: Parcel) = with(source) {
        MerchantDetail(
            readString(),
            readString(),
            readString(),
            readString(),
            readString(),
            readString(),
            readString(),
            readString(),
            readString(),
            readString(),
            readString(),
            readString(),
            readString(),
            readString(),
            readString(),
            readString(),
            readString(),
            readString(),
            readString(),
            readString(),
            readString(),
            readString(),
            readString(),
            readString(),
            readString(),
            readString(),
            readString(),
            readString(),
            readString(),
            readString(),
            readString(),
            readString(),
            readString(),
            readInt() != 0,
            if (readInt() != 0) readInt().let { count ->
                ArrayList<AuthBrand>(count).apply {
                    // The first int is the presence flag and the next is the count, so a count of
                    // 2 runs the loop twice, each pass consuming one brand from the same parcel.
                    for (i in 0 until count) {
                        // this@with names the Parcel, because inside apply a plain this is the
                        // ArrayList being filled.
                        add(AuthBrand.CREATOR.createFromParcel(this@with))
                    }
                }
            } else null,
            readInt(),
            readDouble(),
            readDouble(),
            readDouble(),
            readInt()
        )
    }

    /**
     * Returns an array of the requested size with every slot null.
     */
    override fun newArray(size: Int) = arrayOfNulls<MerchantDetail>(size)
}
