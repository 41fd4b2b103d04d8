/*
 * Parcelable equipment record with contacts and an optional LogData list. writeToParcel writes
 * seven strings and then the list, and EquipmentDetailCreator must read them back in that exact
 * order.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

data class EquipmentDetail(
    val id: String,
    val status: String,
    val equipmentCode: String,
    val equipmentName: String?,
    val address: String?,
    val contacts: String?,
    val contactNumber: String?,
    val logData: List<LogData>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(status)
        dest.writeString(equipmentCode)
        dest.writeString(equipmentName)
        dest.writeString(address)
        dest.writeString(contacts)
        dest.writeString(contactNumber)
        // A null list writes only the 0 marker, so it comes back as null, not as an empty list.
        // Two entries write 1, then 2, then each entry in turn.
        if (logData == null) {
            dest.writeInt(0)
        } else {
            // presence marker, then the list size
            dest.writeInt(1)
            dest.writeInt(logData.size)
            for (data in logData) {
                data.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EquipmentDetail> = EquipmentDetailCreator()
    }
}
