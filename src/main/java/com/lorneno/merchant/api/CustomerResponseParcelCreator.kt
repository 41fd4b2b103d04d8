/*
 * Rebuilds a CustomerResponse from a Parcel in writeToParcel's order: id, customerName, avatar,
 * phone, address.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

class CustomerResponseParcelCreator : Parcelable.Creator<CustomerResponse> {
    override fun createFromParcel(parcel: Parcel): CustomerResponse {
        return CustomerResponse(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )
    }

    override fun newArray(size: Int): Array<CustomerResponse?> {
        return arrayOfNulls(size)
    }
}
