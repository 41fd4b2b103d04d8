/*
 * Carries one warehouse location's stock counts between Android components by flattening it into a
 * Parcel and rebuilding it. writeToParcel writes the three strings and then the six ints in a
 * fixed order. createFromParcel reads them back in that same order, so the two lists must change
 * together.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

/**
 * 仓点
 * distributorId	平台商id
 * id	仓点ID
 * locationName	仓点名称
 * warningStock	警戒库存
 * occupyStock	订单占用库存
 * availableStock	可用库存
 * lockedStock	锁定库存
 * outStock	不可售库存
 */
data class WarehouseLocation(
         val id: String,
         val distributorId: String,
         val locationName: String,
         val totalStock:Int,
    val warningStock:Int,
    val occupyStock:Int,
    val availableStock:Int,
    val lockedStock:Int,
    val outStock:Int
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<WarehouseLocation> {
        override fun createFromParcel(parcel: Parcel): WarehouseLocation {
            // Reads must match writeToParcel's order. If two ints were swapped here, for example,
            // warningStock and occupyStock would silently trade values. Each !! throws if a null
            // string was read.
            return WarehouseLocation(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<WarehouseLocation?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes totalStock right after the strings and before warningStock, matching the fourth
     * constructor argument.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(distributorId)
        parcel.writeString(locationName)
        parcel.writeInt(totalStock)
        parcel.writeInt(warningStock)
        parcel.writeInt(occupyStock)
        parcel.writeInt(availableStock)
        parcel.writeInt(lockedStock)
        parcel.writeInt(outStock)
    }
}
