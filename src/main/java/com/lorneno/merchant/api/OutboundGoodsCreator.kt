/*
 * Rebuilds OutboundGoods from a Parcel by reading nine strings, a double, an int, a string and a
 * string list, matching the order that writeToParcel writes them.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

internal class OutboundGoodsCreator : Parcelable.Creator<OutboundGoods> {
    override fun createFromParcel(source: Parcel): OutboundGoods {
        return OutboundGoods(source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readDouble(), source.readInt(), source.readString(), source.createStringArrayList())
    }

    override fun newArray(size: Int): Array<OutboundGoods?> {
        return arrayOfNulls(size)
    }
}
