/*
 * Rebuilds an OnTheWayStock from a Parcel written by OnTheWayStock.writeToParcel.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

class OnTheWayStockCreator : Parcelable.Creator<OnTheWayStock> {
    /**
     * Reads by position, and only the third and fourth strings (logisticCode and shipperCompany)
     * may be null. Any other null string throws NullPointerException at its !!, and the readInt
     * calls sit fifth and last to match the writes.
     */
    override fun createFromParcel(source: Parcel): OnTheWayStock = OnTheWayStock(
        source.readString()!!,
        source.readString()!!,
        source.readString(),
        source.readString(),
        source.readInt(),
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readInt()
    )

    override fun newArray(size: Int): Array<OnTheWayStock?> = arrayOfNulls(size)
}
