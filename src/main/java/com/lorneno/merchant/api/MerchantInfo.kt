/*
 * Holds a merchant's session data and flattens it into an Android Parcel; reading it back is left
 * to MerchantInfoCreator, reached through CREATOR. Fields are written in a fixed order that the
 * creator must read in the same order. The optional menu list goes out as a presence flag, then a
 * count, then each element.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

data class MerchantInfo(
    val id: String,
    val token: String,
    val distributorType: String?,
    val currentDistributorId: String?,
    val distributorName: String?,
    val account: String?,
    var isVip: Boolean,
    val userMenus: List<UserMenus>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(token)
        parcel.writeString(distributorType)
        parcel.writeString(currentDistributorId)
        parcel.writeString(distributorName)
        parcel.writeString(account)
        // Stored as 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (isVip) 1 else 0)
        // Presence flag followed by the element count
        userMenus?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {
                // Each menu writes itself inline, so UserMenus.CREATOR must read back exactly what
                // this writes.
                it.writeToParcel(out = parcel, flags = flags)
            }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MerchantInfo> = MerchantInfoCreator()
    }
}
