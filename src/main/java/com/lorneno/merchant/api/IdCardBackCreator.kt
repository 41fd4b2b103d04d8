/*
 * Rebuilds an IdCardBack by reading the issuing authority and then the validity period, the order
 * writeToParcel used.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

class IdCardBackCreator : Parcelable.Creator<IdCardBack> {
    override fun createFromParcel(source: Parcel): IdCardBack = IdCardBack(source.readString(),
            source.readString())

    override fun newArray(size: Int): Array<IdCardBack?> = arrayOfNulls(size)
}
