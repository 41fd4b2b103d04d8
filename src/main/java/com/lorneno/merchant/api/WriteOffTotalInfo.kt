/*
 * Holds a write-off total amount and an optional coupon list. It parcels them as the amount, then
 * a presence flag, then a count and each coupon. WriteOffTotalInfoCreator reads that layout back.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

data class WriteOffTotalInfo(val totalAmount: Double,  val counponList : List<CouponInfo>?): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WriteOffTotalInfo> = WriteOffTotalInfoCreator()
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(totalAmount)
        // 列表为 null 时写 0，否则写 1、数量和每个优惠券
        if (counponList == null) {
            parcel.writeInt(0)
        } else {
            // A flag of 1 with a size of 0 gives an empty list when read back, not null.
            parcel.writeInt(1)
            parcel.writeInt(counponList.size)
            for (coupon in counponList) {
                coupon.writeToParcel(parcel, flags)
            }
        }
    }
}
