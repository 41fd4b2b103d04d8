/*
 * Customer record that Android can pass between components as a Parcel, with fields written in the
 * order CustomerParcelCreator reads them back.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

data class Customer(
    val id: String = "",
    val name: String? = "",
    val phone: String? = "",
    val sex: String? = ""
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(phone)
        out.writeString(sex)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Customer> = CustomerParcelCreator()
    }
}
