/*
 * Holds one goods line of an order and writes it into an Android Parcel one field at a time, in
 * declaration order. OrderGoodsCreator reads the fields back in the same order to rebuild it.
 * Nullable counts are written as a presence flag followed by the value, and the boolean is written
 * as 1 or 0. Any change to the write order must be made in the creator as well.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

data class OrderGoods(
    val id: String,                      // PK(Primary Key)
    private val goodsId: String?,        // 商品PK
    private val goodsCode: String?,      // 商品code
    var distributorId: String?,          // 经销商PK
    val goodsName: String,
    val spec: String,                    // 规格名称
    val specPic: String?,                // 规格图片地址
    val specCode: String,                // 规格编码
    val goodsCategory: String?,          // 商品分类
    val number: Int,                     // 总数量
    val state: String?,                  // 状态
    val deliverNum: Int?,                // 发货数量
    val waitDeliverNum: Int?,            // 待发货数量
    val deliverAll: Boolean
) : Parcelable {
    fun getGoodsPrimaryKey(): String {
        // Uses goodsId when it is set and falls back to goodsCode otherwise; throws if both are
        // null.
        return goodsId ?: goodsCode!!
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(goodsId)
        out.writeString(goodsCode)
        out.writeString(distributorId)
        out.writeString(goodsName)
        out.writeString(spec)
        out.writeString(specPic)
        out.writeString(specCode)
        out.writeString(goodsCategory)
        out.writeInt(number)
        out.writeString(state)
        // nullable numbers are preceded by a presence flag
        if (null == deliverNum) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(deliverNum)
        }
        if (null == waitDeliverNum) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(waitDeliverNum)
        }
        // Written as an int, 1 for true and 0 for false; the creator reads any non-zero value as
        // true.
        out.writeInt(if (deliverAll) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderGoods> = OrderGoodsCreator()
    }
}
