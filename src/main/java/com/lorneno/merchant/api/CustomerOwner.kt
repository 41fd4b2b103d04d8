/*
 * Owner record with id, avatar and full name that can be passed as a Parcel, written in the order
 * CustomerOwnerParcelCreator reads them.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

data class CustomerOwner(
    val id: String,
    val avatar: String?,
    val fullName: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only id is non-null; avatar and fullName may be written as null.
        out.writeString(id)
        out.writeString(avatar)
        out.writeString(fullName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerOwner> = CustomerOwnerParcelCreator()
    }
}
