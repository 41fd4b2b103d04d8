/*
 * Holds an order preview's money totals and its list of OrderGoods. It exposes these to
 * OrderGoodsInfoView through the OrderSummary properties, which map straight onto the constructor
 * fields. totalVipWholesPrice is parceled but not exposed through OrderSummary. Parcelling writes
 * the five totals, then the item count, then each item through its own writeToParcel. Reading
 * mirrors that order and uses the count to decide how many OrderGoods to rebuild.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable
import com.lorneno.merchant.ui.order.common.OrderGoodsInfoView

data class OrderPreview(
    val totalSalesPrice: Double,
    val totalWholesPrice: Double,
    val totalVipWholesPrice: Double,
    val discountAmount: Double,
    val payAmount: Double,
    val items: List<OrderGoods>
) : Parcelable, OrderGoodsInfoView.OrderSummary {

    override val orderTotalSalesPrice: Double
        get() = totalSalesPrice
    override val orderTotalWholesPrice: Double
        get() = totalWholesPrice
    /**
     * discountAmount is a non-null Double, so this nullable property never returns null here.
     */
    override val orderDiscountAmount: Double?
        get() = discountAmount
    override val orderPayAmount: Double
        get() = payAmount
    override val orderGoodsList: List<OrderGoods>?
        get() = items

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(totalSalesPrice)
        out.writeDouble(totalWholesPrice)
        out.writeDouble(totalVipWholesPrice)
        out.writeDouble(discountAmount)
        out.writeDouble(payAmount)
        // The count tells the reader how many records follow. With 2 items, this writes 2 and then
        // two OrderGoods records.
        out.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(out, flags)
        }
    }

    companion object CREATOR :Parcelable.Creator<OrderPreview> {
        override fun createFromParcel(parcel: Parcel): OrderPreview {
            val totalSalesPrice = parcel.readDouble()
            val totalWholesPrice = parcel.readDouble()
            val totalVipWholesPrice = parcel.readDouble()
            val discountAmount = parcel.readDouble()
            val payAmount = parcel.readDouble()
            // The list is mutable only while it is filled. It is handed to the constructor as a
            // read-only List.
            val items = mutableListOf<OrderGoods>()
            parcel.readInt().let {
                repeat(it) {
                    // This relies on OrderGoods.CREATOR reading exactly what
                    // OrderGoods.writeToParcel wrote. Any mismatch shifts every later read.
                    OrderGoods.CREATOR.createFromParcel(parcel).apply {
                        items.add(this)
                    }
                }
            }
            return OrderPreview(
                totalSalesPrice,
                totalWholesPrice,
                totalVipWholesPrice,
                discountAmount,
                payAmount,
                items
            )
        }

        override fun newArray(size: Int): Array<OrderPreview?> {
            return arrayOfNulls(size)
        }
    }
}
