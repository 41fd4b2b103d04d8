/*
 * Rebuilds a CustomerOwner from a Parcel in write order: id, avatar, fullName.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

class CustomerOwnerParcelCreator : Parcelable.Creator<CustomerOwner> {
    override fun createFromParcel(parcel: Parcel): CustomerOwner {
        return CustomerOwner(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()
        )
    }

    override fun newArray(size: Int): Array<CustomerOwner?> {
        return arrayOfNulls(size)
    }
}
