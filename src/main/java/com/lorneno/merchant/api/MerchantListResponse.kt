/*
 * Carries one merchant row with its consumption count and amount, parcelled field by field in
 * declaration order. MerchantListResponseCreator reads the fields back in that same order. Two
 * secondary constructors build placeholder rows: one leaves every field blank or zero, and one
 * fills only id, merchantName and contactNumber.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

data class MerchantListResponse(
    val id: String,
    val distributorId: String,
    val parentDistributorId: String?,
    val salesUserId: String?,
    val salesUserName: String?,
    val merchantName: String?,
    val sex: String?,
    val contactNumber: String?,
    val consumptionNumber: Int,
    val consumptionAmount: Double
) : Parcelable {
    /**
     * Strings become empty rather than null, so the creator's non-null reads of id and
     * distributorId succeed on a parcel written from this.
     */
    constructor() : this("", "", "", "", "", "", "", "", 0, 0.0)

    /**
     * The other strings are set to empty rather than null, while contactNumber keeps whatever is
     * passed, including null.
     */
    constructor(id: String, merchantName: String, contactNumber: String?) : this(
        id = id,
        distributorId = "",
        parentDistributorId = "",
        salesUserId = "",
        salesUserName = "",
        merchantName = merchantName,
        sex = "",
        contactNumber = contactNumber,
        consumptionNumber = 0,
        consumptionAmount = 0.0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(distributorId)
        parcel.writeString(parentDistributorId)
        parcel.writeString(salesUserId)
        parcel.writeString(salesUserName)
        parcel.writeString(merchantName)
        parcel.writeString(sex)
        parcel.writeString(contactNumber)
        parcel.writeInt(consumptionNumber)
        parcel.writeDouble(consumptionAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MerchantListResponse> = MerchantListResponseCreator()
    }
}
