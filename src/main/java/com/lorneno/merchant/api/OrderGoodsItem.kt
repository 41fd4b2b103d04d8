/*
 * Holds one goods record of an order, with its price, delivery counts, permissions and an optional
 * list of StockCodeItem details. It writes itself into a Parcel that OrderGoodsItemCreator reads
 * back in the same order. The detail list is nested as a flag, a size and then each
 * StockCodeItem's own fields. The fields after the list only line up if StockCodeItem writes and
 * reads the same number of values.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

data class OrderGoodsItem(
    val id: String,
    var type: String,            // 订单商品的记录类型
    val orderType: String,       // 订单类型
    val goodsCode: String?,      // 商品编码
    val goodsName: String,
    val spec: String,            // 规格名称
    val specPic: String?,        // 规格图片地址
    val specCode: String,        // 规格编码
    val number: Int,             // 总数量
    val unitPrice: Double,       // 单价
    val deliverNum: Int,         // 发货数量
    val waitDeliverNum: Int,     // 待发货数量
    var state: String,           // 状态
    val itemDetails: List<StockCodeItem>?,
    var goodsCategory: String?,  // 商品分类
    var orderId: String?,        // 订单编码
    var permissionForUpdate: Boolean,    // 修改权限
    var permissionForDeal: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(type)
        out.writeString(orderType)
        out.writeString(goodsCode)
        out.writeString(goodsName)
        out.writeString(spec)
        out.writeString(specPic)
        out.writeString(specCode)
        out.writeInt(number)
        out.writeDouble(unitPrice)
        out.writeInt(deliverNum)
        out.writeInt(waitDeliverNum)
        out.writeString(state)
        // presence flag, then size and the items
        if (null == itemDetails) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // A list of 2 items writes 1, 2 and then both items. An empty list writes 1, 0 and
            // reads back as an empty list, not null.
            out.writeInt(itemDetails.size)
            for (item in itemDetails) {
                item.writeToParcel(out, flags)
            }
        }
        out.writeString(goodsCategory)
        out.writeString(orderId)
        // Permissions are written as 1 or 0 and read back as true for any non-zero value.
        out.writeInt(if (permissionForUpdate) 1 else 0)
        out.writeInt(if (permissionForDeal) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderGoodsItem?> = OrderGoodsItemCreator()
    }
}
