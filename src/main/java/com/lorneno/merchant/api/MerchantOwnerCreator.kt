/*
 * Reads id, avatar and fullName in write order, throwing at the assertion when the stored id is
 * null.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

class MerchantOwnerCreator : Parcelable.Creator<MerchantOwner> {
    override fun createFromParcel(parcel: Parcel) = MerchantOwner(
        id = parcel.readString()!!,
        avatar = parcel.readString(),
        fullName = parcel.readString()
    )

    override fun newArray(size: Int): Array<MerchantOwner?> = arrayOfNulls(size = size)

}
