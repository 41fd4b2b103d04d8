/*
 * Holds a merchant owner's id, avatar and full name, and writes them to a Parcel in that order.
 * MerchantOwnerCreator, reached through CREATOR, reads them back; only id is non-null.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

data class MerchantOwner(
    val id: String,
    val avatar: String?,
    val fullName: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(avatar)
        parcel.writeString(fullName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MerchantOwner> = MerchantOwnerCreator()
    }
}
