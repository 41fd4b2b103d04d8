/*
 * Customer list row that can be passed between Android components as a Parcel; writeToParcel
 * writes nine strings, then a Double and an Int, in the exact order
 * CustomerListResponseParcelCreator reads them.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

data class CustomerListResponse(
    val id: String,
    val salesUserName: String,
    val avatar: String,
    val customerName: String,
    val phone: String,
    val sex: String,
    val type: String,
    val origin: String,
    val tag: String,
    val totalConsume: Double,
    val buyNumber: Int
) : Parcelable {

    /**
     * Every property is non-null, so each writeString stores a real string and the creator's !!
     * reads do not fail on data written here.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(salesUserName)
        out.writeString(avatar)
        out.writeString(customerName)
        out.writeString(phone)
        out.writeString(sex)
        out.writeString(type)
        out.writeString(origin)
        out.writeString(tag)
        out.writeDouble(totalConsume)
        out.writeInt(buyNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerListResponse> = CustomerListResponseParcelCreator()
    }
}
