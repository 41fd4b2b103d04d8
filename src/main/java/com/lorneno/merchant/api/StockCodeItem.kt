/*
 * A stock code line parcelled by hand: writeToParcel writes the three strings, and CREATOR reads
 * them back in the same order into a new instance.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

/**
 * One stock code bound to an order line; OrderGoodsItem writes it inline.
 */
data class StockCodeItem(
    val id: String?,
    val goodsStockCode: String?,   // 库存码
    val vin: String?               // 车架号
) : Parcelable {

    /**
     * The order is id, goodsStockCode, vin; createFromParcel reads in this order, so a field added
     * here must be read there at the same place.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(goodsStockCode)
        out.writeString(vin)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StockCodeItem> = object : Parcelable.Creator<StockCodeItem> {
            override fun createFromParcel(parcel: Parcel): StockCodeItem =
                StockCodeItem(parcel.readString(), parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<StockCodeItem?> = arrayOfNulls(size)
        }
    }
}
