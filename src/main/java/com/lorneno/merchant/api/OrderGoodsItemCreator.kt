/*
 * Reconstructs an OrderGoodsItem from a Parcel, reading each value in the order
 * OrderGoodsItem.writeToParcel wrote it.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

class OrderGoodsItemCreator : Parcelable.Creator<OrderGoodsItem?> {
    override fun createFromParcel(parcel: Parcel): OrderGoodsItem {
        // The !! reads throw if a required string comes back null.
        return OrderGoodsItem(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            if (0 == parcel.readInt()) null else {
                // Reached only when the presence flag is non-zero. The size sets both the list
                // capacity and how many StockCodeItem records are read, and each record must be
                // fully consumed before goodsCategory is read.
                val size = parcel.readInt()
                val arrayList = ArrayList<StockCodeItem>(size)
                for (i in 0 until size) {
                    arrayList.add(StockCodeItem.CREATOR.createFromParcel(parcel))
                }
                arrayList
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )
    }

    override fun newArray(arraySize: Int): Array<OrderGoodsItem?> {
        // Returns an array of the requested size with every slot null.
        return arrayOfNulls(arraySize)
    }
}
