/*
 * Rebuilds a WriteOffTotalInfo from a Parcel in the order WriteOffTotalInfo.writeToParcel uses:
 * the amount, a presence flag, then a count and that many coupons.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

import kotlinx.parcelize.parcelableCreator

class WriteOffTotalInfoCreator : Parcelable.Creator<WriteOffTotalInfo> {
    override fun createFromParcel(parcel: Parcel): WriteOffTotalInfo {
        val totalAmount = parcel.readDouble()
        val list: ArrayList<CouponInfo>?
        // 标记为 0 表示列表为 null
        if (parcel.readInt() == 0) {
            list = null
        } else {
            // Read only when the flag is non-zero, because for a null list no count was written.
            val listSize = parcel.readInt()
            list = ArrayList(listSize)
            for (i in 0 until listSize) {
                // Each coupon is read through CouponInfo's creator obtained by parcelableCreator.
                // For example, a flag of 1 and a count of 2 read two coupons back to back.
                list.add(parcelableCreator<CouponInfo>().createFromParcel(parcel))
            }
        }
        return WriteOffTotalInfo(totalAmount, list)
    }

    override fun newArray(size: Int): Array<WriteOffTotalInfo?> {
        return arrayOfNulls(size)
    }
}
