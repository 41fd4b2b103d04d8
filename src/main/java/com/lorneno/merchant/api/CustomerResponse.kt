/*
 * Customer detail that can be passed as a Parcel; its five fields are written in the order
 * CustomerResponseParcelCreator reads them, with id first and non-null.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

data class CustomerResponse(
    val id: String,
    val customerName: String?,
    val avatar: String?,
    val phone: String?,
    val address: String?
) : Parcelable {

    /**
     * Adding a field means adding the matching read at the same position in the creator.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(customerName)
        out.writeString(avatar)
        out.writeString(phone)
        out.writeString(address)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerResponse> = CustomerResponseParcelCreator()
    }
}
