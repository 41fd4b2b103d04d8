/*
 * Rebuilds a GoodsStock from a Parcel by reading each field in the exact order that
 * GoodsStock.writeToParcel writes it.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

class GoodsStockCreator : Parcelable.Creator<GoodsStock> {
    /**
     * Each string read uses !! because the matching property is non-null. The last readInt is the
     * flag: 0 gives a null stockCount, and any other value reads a StockCount from the data that
     * follows.
     */
    override fun createFromParcel(source: Parcel) = GoodsStock(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readDouble(),
            source.readDouble(),
            source.readDouble(),
            source.readDouble(),
            source.readString()!!,
            if (source.readInt() == 0) null else StockCount.CREATOR.createFromParcel(source)
            )

    override fun newArray(size: Int): Array<GoodsStock?> = arrayOfNulls(size)
}
