/*
 * Rebuilds an EquipmentDetail from a parcel, reading fields in the same order that
 * EquipmentDetail.writeToParcel writes them.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

class EquipmentDetailCreator : Parcelable.Creator<EquipmentDetail> {
    override fun newArray(size: Int): Array<EquipmentDetail?> {
        return arrayOfNulls(size)
    }

    override fun createFromParcel(dest: Parcel): EquipmentDetail {
        return EquipmentDetail(
                dest.readString()!!,
                dest.readString()!!,
                dest.readString()!!,
                dest.readString(),
                dest.readString(),
                dest.readString(),
                dest.readString(),
                if (dest.readInt() == 0) {
                    null
                } else {
                    val size = dest.readInt()
                    val list = ArrayList<LogData>(size)
                    repeat(size) {
                        list.add(LogData.CREATOR.createFromParcel(dest))
                    }
                    list
                }
            )
    }
}
