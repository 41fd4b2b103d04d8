/*
 * Carries four nullable strings: a name, a spec, a location name and a stock code. It writes them
 * to a Parcel in declaration order, and GoodsStockCodeCreator reads them back in that order.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

data class GoodsStockCode(val name:String?,val spec:String?,val locationName:String?,val goodsStockCode:String?):Parcelable{
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(spec)
        out.writeString(locationName)
        out.writeString(goodsStockCode)
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<GoodsStockCode> = GoodsStockCodeCreator()
    }
}
