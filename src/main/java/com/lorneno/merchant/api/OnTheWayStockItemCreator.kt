/*
 * Rebuilds an OnTheWayStockItem from a Parcel by reading its ten strings in the order
 * writeToParcel wrote them.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

class OnTheWayStockItemCreator : Parcelable.Creator<OnTheWayStockItem> {
    /**
     * Each read uses !!, so a null string in the Parcel throws instead of producing an item.
     */
    override fun createFromParcel(parcel: Parcel): OnTheWayStockItem = OnTheWayStockItem(
        id = parcel.readString()!!,
        spec = parcel.readString()!!,
        specPic = parcel.readString()!!,
        specCode = parcel.readString()!!,
        goodsCode = parcel.readString()!!,
        goodsName = parcel.readString()!!,
        number = parcel.readString()!!,
        unit = parcel.readString()!!,
        skuBarCode = parcel.readString()!!,
        orderState = parcel.readString()!!,
    )

    override fun newArray(size: Int): Array<OnTheWayStockItem?> = arrayOfNulls(size)
}
