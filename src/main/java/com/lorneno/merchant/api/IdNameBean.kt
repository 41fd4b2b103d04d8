/*
 * An id/name pair shown as a picker row by its name and passable through a Parcel.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

import com.contrarywind.interfaces.IPickerViewData

data class IdNameBean(
    val id: String,
    val name: String?,
    val initials: String?
) : IPickerViewData, Parcelable {
    /**
     * The picker label is the nullable name, not the id.
     */
    override fun getPickerViewText() = name

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(initials)
    }

    companion object CREATOR : Parcelable.Creator<IdNameBean> {
        /**
         * Only id is asserted non-null on read; name and initials come back null if written as
         * null.
         */
        override fun createFromParcel(parcel: Parcel) =
            IdNameBean(parcel.readString()!!, parcel.readString(), parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<IdNameBean>(size)
    }
}
