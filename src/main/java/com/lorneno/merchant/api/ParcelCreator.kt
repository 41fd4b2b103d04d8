/*
 * Rebuilds an OnlineQuoteListResponse from a Parcel by reading values in exactly the order
 * writeToParcel wrote them.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

class ParcelCreator : Parcelable.Creator<OnlineQuoteListResponse> {
    override fun createFromParcel(parcel: Parcel): OnlineQuoteListResponse {
        // id, orderTime and distributorName are asserted non-null, so a null string in any of
        // those places throws.
        return OnlineQuoteListResponse(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt().takeIf { it != 0 }?.let {
                // Reached only when the presence flag is nonzero: flag 1 then size 2 reads two
                // OrderGoods, while flag 0 leaves orderItems null and reads nothing more.
                val size = parcel.readInt()
                val items = ArrayList<OrderGoods>(size)
                repeat(size) {
                    items.add(OrderGoods.CREATOR.createFromParcel(parcel))
                }
                items
            }
        )
    }

    override fun newArray(size: Int): Array<OnlineQuoteListResponse?> {
        return arrayOfNulls(size)
    }
}
