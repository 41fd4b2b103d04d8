/*
 * Reconstructs a MerchantListResponse from a Parcel. Kotlin evaluates named arguments in the order
 * they are written, so their sequence here is the read order and must match writeToParcel. A null
 * id or distributorId in the parcel throws at its assertion.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

class MerchantListResponseCreator : Parcelable.Creator<MerchantListResponse> {
    override fun createFromParcel(parcel: Parcel) = MerchantListResponse(
        id = parcel.readString()!!,
        distributorId = parcel.readString()!!,
        parentDistributorId = parcel.readString(),
        salesUserId = parcel.readString(),
        salesUserName = parcel.readString(),
        merchantName = parcel.readString(),
        sex = parcel.readString(),
        contactNumber = parcel.readString(),
        consumptionNumber = parcel.readInt(),
        consumptionAmount = parcel.readDouble()
    )

    override fun newArray(size: Int): Array<MerchantListResponse?> {
        return arrayOfNulls(size = size)
    }

}
