/*
 * Rebuilds an OrderDetail from a Parcel by reading fields in one fixed sequence, so it only
 * matches a writer that emits the same types in the same order. Optional values are preceded by an
 * int presence flag. Nested lists are a count followed by that many entries, read through
 * OrderGoods.CREATOR or LogisticsInfo.CREATOR. Booleans travel as ints.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

class OrderDetailCreator : Parcelable.Creator<OrderDetail> {
    override fun createFromParcel(source: Parcel): OrderDetail {
        // The non-null assertions throw if a string written as null arrives, so only distributorId
        // may be null on the wire.
        val id = source.readString()!!
        val state = source.readString()!!
        val distributorId = source.readString()
        val orderNo = source.readString()!!
        val totalNum = source.readInt()
        val orderTime = source.readString()!!
        val totalGuidePrice = source.readDouble()
        val amount = source.readDouble()
        // Any nonzero flag counts as present, matching the writer's 1.
        val discountAmount = when (source.readInt()) {
            0 -> null
            else -> source.readDouble()
        }
        // When the flag was 0, no double was read above, so this read is payAmount itself; an
        // extra discount double on the wire would shift it.
        val payAmount = source.readDouble()

        // A size of 0 yields an empty list, never null; items is always non-null after reading.
        val listSize = source.readInt()
        val items = (0 until listSize).map {
            OrderGoods.CREATOR.createFromParcel(source)
        }


        val receiver = source.readString()!!
        val receiverPhone = source.readString()!!
        val province = source.readString()!!
        val city = source.readString()!!
        val region = source.readString()!!
        val receiverAddress = source.readString()!!


        // Any nonzero int reads as true.
        val deliverAll = source.readInt() != 0

        // presence flag, then size and entries
        val logisticsInfo: List<LogisticsInfo>? =
            if (source.readInt() == 0) null
            else {
                // A present flag with a count of 0 gives an empty list, which stays distinct from
                // null.
                val logisticsSize = source.readInt()
                (0 until logisticsSize).map {
                    LogisticsInfo.CREATOR.createFromParcel(source)
                }
            }

        // Must be the final read; a mismatch with writeToParcel shifts every later value.
        val isParentOrder = source.readInt() != 0
        return OrderDetail(
            id = id,
            state = state,
            distributorId = distributorId,
            orderNo = orderNo,
            totalNum = totalNum,
            orderTime = orderTime,
            totalGuidePrice = totalGuidePrice,
            amount = amount,
            discountAmount = discountAmount,
            payAmount = payAmount,
            items = items,
            receiver = receiver,
            receiverPhone = receiverPhone,
            province = province,
            city = city,
            region = region,
            receiverAddress = receiverAddress,
            deliverAll = deliverAll,
            logisticsInfo = logisticsInfo,
            isParentOrder = isParentOrder
        )
    }

    /**
     * Returns an array of the requested size filled with nulls, as the Parcelable.Creator contract
     * expects.
     */
    override fun newArray(size: Int): Array<OrderDetail?> = arrayOfNulls(size)
}
