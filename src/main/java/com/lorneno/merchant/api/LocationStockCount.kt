/*
 * Holds seven integer stock counts for one storage location so Android can pass them between
 * components as a Parcel. writeToParcel writes the fields in declaration order, and CREATOR reads
 * them back in that same order. Both sequences must stay aligned, because swapping one write would
 * silently swap two counts on the receiving side.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

/**
 * 库位内产品数量总数
 */
data class LocationStockCount(
    /**总数 */
    val totalStock: Int,
    /**预警数 */
    val warningStock: Int,
    /**锁定数 */
    val occupyStock: Int,
    /**可用数 */
    val availableStock: Int,
    /**在途数 */
    val onTheWayStock: Int,
    /**正常数 */
    val stockCost: Int,
    /**具体预警值 */
    val locationWarning: Int
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationStockCount> = object :
            Parcelable.Creator<LocationStockCount> {
            // Each readInt fills the next constructor parameter by position, so the reads mirror
            // the writes in writeToParcel one for one.
            override fun createFromParcel(parcel: Parcel): LocationStockCount =
                LocationStockCount(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
                )

            override fun newArray(size: Int): Array<LocationStockCount?> =
                arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int =
        0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(totalStock)
        out.writeInt(warningStock)
        out.writeInt(occupyStock)
        out.writeInt(availableStock)
        out.writeInt(onTheWayStock)
        out.writeInt(stockCost)
        out.writeInt(locationWarning)
    }
}
