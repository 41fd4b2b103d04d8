/*
 * Rebuilds a GoodsStockCode by reading its four strings in the order writeToParcel wrote them.
 * Null strings come back as null.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

class GoodsStockCodeCreator : Parcelable.Creator<GoodsStockCode> {
    override fun createFromParcel(source: Parcel): GoodsStockCode = GoodsStockCode(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
    )

    override fun newArray(size: Int): Array<GoodsStockCode?> = arrayOfNulls(size)
}
