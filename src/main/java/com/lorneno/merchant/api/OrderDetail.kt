/*
 * Holds one order's header, prices, goods lines, receiver address and optional logistics, and
 * carries it between Android components as a Parcelable. The price and goods fields are mapped
 * onto OrderGoodsInfoView.OrderSummary so a goods-info view can show them without knowing this
 * class. writeToParcel flattens the fields into a sequence, and CREATOR hands reading back to
 * OrderDetailCreator.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable
import com.lorneno.merchant.ui.order.common.OrderGoodsInfoView

data class OrderDetail(
    val id: String,
    val state: String,
    val distributorId: String?,
    val orderNo: String,
    val totalNum: Int,
    val orderTime: String,
    val totalGuidePrice: Double,        // 总销售价
    val amount: Double,                 // 总批发价
    val discountAmount: Double?,
    val payAmount: Double,              // 实付金额
    val items: List<OrderGoods>,
    val receiver: String,
    val receiverPhone: String,
    val province: String,
    val city: String,
    val region: String,
    val receiverAddress: String,
    val deliverAll: Boolean,
    val logisticsInfo: List<LogisticsInfo>?,
    var isParentOrder: Boolean
) : Parcelable, OrderGoodsInfoView.OrderSummary {
    /**
     * The summary's sales total comes from totalGuidePrice, and its wholesale total comes from
     * amount.
     */
    override val orderTotalSalesPrice: Double
        get() = totalGuidePrice
    override val orderTotalWholesPrice: Double
        get() = amount
    override val orderGoodsList: List<OrderGoods>
        get() = items
    override val orderDiscountAmount: Double?
        get() = discountAmount
    override val orderPayAmount: Double
        get() = payAmount

    /**
     * Returns 0 because no special contents, such as file descriptors, are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format: OrderDetailCreator.createFromParcel reads the same fields in
     * exactly this order, so adding, removing or reordering a write here needs the matching change
     * there.
     */
    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeString(this.id)
        out.writeString(this.state)
        out.writeString(this.distributorId)
        out.writeString(this.orderNo)
        out.writeInt(this.totalNum)
        out.writeString(this.orderTime)
        out.writeDouble(this.totalGuidePrice)
        out.writeDouble(this.amount)
        // A nullable double is written as an int flag, then the value only when it is present. For
        // example, null writes just 0, while 12.5 writes 1 then 12.5.
        if (this.discountAmount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(discountAmount)
        }
        out.writeDouble(this.payAmount)

        // Writing the count first tells the reader how many OrderGoods entries follow. An empty
        // list writes only 0.
        out.writeInt(this.items.size)
        for (item in this.items) {
            item.writeToParcel(out, flags)
        }

        out.writeString(this.receiver)
        out.writeString(this.receiverPhone)
        out.writeString(this.province)
        out.writeString(this.city)
        out.writeString(this.region)
        out.writeString(this.receiverAddress)
        // Booleans go into the parcel as the ints 1 or 0.
        out.writeInt(if (this.deliverAll) 1 else 0)

        // presence flag, then size and entries
        if (this.logisticsInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.logisticsInfo.size)
            for (item in logisticsInfo) {
                item.writeToParcel(out, flags)
            }
        }
        // isParentOrder is a var, so whatever value it holds at write time is the one that is
        // sent.
        out.writeInt(if (isParentOrder) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderDetail> = OrderDetailCreator()
    }
}
