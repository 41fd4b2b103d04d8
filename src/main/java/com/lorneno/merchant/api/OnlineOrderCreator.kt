/*
 * Rebuilds an OnlineOrder from a Parcel, reading the scalar fields in write order and then the
 * spec list.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

class OnlineOrderCreator : Parcelable.Creator<OnlineOrder> {
    override fun createFromParcel(parcel: Parcel): OnlineOrder = OnlineOrder(
        id = parcel.readString()!!,
        nickName = parcel.readString()!!,
        avatar = parcel.readString()!!,
        state = parcel.readString()!!,
        orderTime = parcel.readString()!!,
        totalNum = parcel.readInt(),
        amount = parcel.readDouble(),
        payAmount = parcel.readDouble(),
        commissionAmount = parcel.readDouble(),
        specPic = ArrayList<OnlineOrderSpec>().apply {
            // The count written before the specs decides how many spec reads follow; a count of 0
            // yields an empty list.
            val size = parcel.readInt()
            repeat(size) {
                // Each spec consumes exactly one string from the Parcel.
                add(OnlineOrderSpec.CREATOR.createFromParcel(parcel))
            }
        },
    )

    override fun newArray(size: Int): Array<OnlineOrder?> = arrayOfNulls(size)
}
