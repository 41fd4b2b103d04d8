/*
 * Rebuilds an OrderGoods from a Parcel by reading values in exactly the order
 * OrderGoods.writeToParcel wrote them, because a Parcel carries no field names.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

class OrderGoodsCreator : Parcelable.Creator<OrderGoods> {
    override fun createFromParcel(parcel: Parcel): OrderGoods {
        // Arguments are evaluated left to right, so each read takes the next value. For a nullable
        // count, a flag of 0 gives null without a second read, so the stream 1, 5 gives 5.
        return OrderGoods(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            if (0 == parcel.readInt()) null else parcel.readInt(),
            if (0 == parcel.readInt()) null else parcel.readInt(),
            parcel.readInt() != 0
        )
    }

    override fun newArray(arraySize: Int): Array<OrderGoods?> {
        return arrayOfNulls(arraySize)
    }
}
