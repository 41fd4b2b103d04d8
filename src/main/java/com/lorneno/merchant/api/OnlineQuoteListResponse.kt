/*
 * Holds one entry of the online quote list and writes it into a Parcel so Android can pass it
 * between components. ParcelCreator, exposed as CREATOR, reads the fields back in the same order
 * they are written, so adding or reordering a field means changing both sides together.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

data class OnlineQuoteListResponse(
    val id: String,             // 报价的ID
    val customerName: String?,  // 客户姓名
    val phone: String?,         // 客户电话
    val goodsCategory: String?, // 商品分类
    val orderNo: String?,       // 报价单号
    val amount: Double,         // 报价金额
    val discountAmount: Double, // 优惠金额
    val receivableAmount: Double, // 应收金额
    val totalNum: Int,          // 商品数量
    val orderTime: String,            // 下单时间
    val distributorName: String, // 经销商名称
    val viewStatus: Int,        // 查看状态
    val orderItems: List<OrderGoods>? // 明细
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.run {
            writeString(id)
            writeString(customerName)
            writeString(phone)
            writeString(goodsCategory)
            writeString(orderNo)
            writeDouble(amount)
            writeDouble(discountAmount)
            writeDouble(receivableAmount)
            writeInt(totalNum)
            writeString(orderTime)
            writeString(distributorName)
            writeInt(viewStatus)
            // presence flag, then size and items
            orderItems?.let {
                writeInt(1)
                writeInt(it.size)
                for (item in it) {
                    // Each item writes itself, and the reader rebuilds items with
                    // OrderGoods.CREATOR.
                    item.writeToParcel(out, i)
                }
            } ?: writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR =  ParcelCreator()
    }

}
