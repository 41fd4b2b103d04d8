/*
 * Rebuilds a Customer from a Parcel in the order writeToParcel wrote them: id, name, phone, sex.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

class CustomerParcelCreator : Parcelable.Creator<Customer> {
    override fun createFromParcel(parcel: Parcel): Customer {
        return Customer(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )
    }

    override fun newArray(size: Int): Array<Customer?> {
        return arrayOfNulls(size)
    }
}
