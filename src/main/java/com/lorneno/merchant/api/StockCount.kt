/*
 * Stock totals parcelled by hand: writeToParcel writes the five counts as ints, and CREATOR
 * rebuilds an instance from them. Neither side tags the values, so each side depends on the other
 * keeping the same order and count.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

/**
 * Stock totals of a distributor, or of one spec inside GoodsStock, which writes it inline.
 */
data class StockCount(
    val goodsNum: Int,
    val totalStock: Int,
    val warningStock: Int,
    val occupyStock: Int,
    val availableStock: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The order here is the constructor's order, goodsNum first and availableStock last;
        // createFromParcel passes the ints to the constructor positionally.
        out.writeInt(goodsNum)
        out.writeInt(totalStock)
        out.writeInt(warningStock)
        out.writeInt(occupyStock)
        out.writeInt(availableStock)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StockCount> = object : Parcelable.Creator<StockCount> {
            // Reads the five ints in the order writeToParcel writes them.
            override fun createFromParcel(parcel: Parcel): StockCount = StockCount(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )

            override fun newArray(size: Int): Array<StockCount?> = arrayOfNulls(size)
        }
    }
}
