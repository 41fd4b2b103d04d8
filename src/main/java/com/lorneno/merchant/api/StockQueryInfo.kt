/*
 * Carries an optional list of discounted goods across a Parcel, written as a presence flag, a
 * count and then each item. StockQueryInfoCreator has to read these fields back in exactly the
 * same order.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

data class StockQueryInfo(
    val discountGoods: List<Goods>?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // 0 marks a missing list; otherwise 1, the size and then every item
        if (discountGoods == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The creator reads this count to know how many items follow.
            out.writeInt(discountGoods.size)
            for (goods in discountGoods) {
                goods.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StockQueryInfo> = StockQueryInfoCreator()
    }

}
