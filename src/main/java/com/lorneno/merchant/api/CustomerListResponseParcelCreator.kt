/*
 * Rebuilds a CustomerListResponse from a Parcel written by its writeToParcel.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

class CustomerListResponseParcelCreator : Parcelable.Creator<CustomerListResponse> {
    override fun createFromParcel(parcel: Parcel): CustomerListResponse{
        // Arguments are evaluated left to right, so each read takes the next value in write order;
        // reading the Double before the strings would shift every later field.
        return CustomerListResponse(
            parcel.readString()!!,  // id
            parcel.readString()!!,  // salesUserName
            parcel.readString()!!,  // avatar
            parcel.readString()!!,  // customerName
            parcel.readString()!!,  // phone
            parcel.readString()!!,  // sex
            parcel.readString()!!,  // type
            parcel.readString()!!,  // origin
            parcel.readString()!!,  // tag
            parcel.readDouble(),    // totalConsume
            parcel.readInt()        // buyNumber
        )
    }

    /**
     * Returns a sized array of nulls for the framework to fill.
     */
    override fun newArray(size: Int): Array<CustomerListResponse?> {
        return arrayOfNulls<CustomerListResponse>(size)
    }
}
