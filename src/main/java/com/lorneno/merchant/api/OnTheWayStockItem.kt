/*
 * Holds one stock line item as ten strings and makes it Parcelable, so Android can pass it between
 * components; OnTheWayStockItemCreator rebuilds it from the Parcel.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

data class OnTheWayStockItem(
    val id: String,
    val spec: String, // 规格
    val specPic: String,
    val specCode: String, // 规格编号
    val goodsCode: String, // 商品编号
    val goodsName: String, //商品名称
    val number: String, // 数量
    val unit: String, // 单位
    val skuBarCode: String,
    val orderState: String, // 订单状态
) : Parcelable {

    /**
     * Fields are written without names, so this order must match the reads in
     * OnTheWayStockItemCreator; swapping two lines here would silently swap their values on the
     * other side.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.id)
        out.writeString(this.spec)
        out.writeString(this.specPic)
        out.writeString(this.specCode)
        out.writeString(this.goodsCode)
        out.writeString(this.goodsName)
        out.writeString(this.number)
        out.writeString(this.unit)
        out.writeString(this.skuBarCode)
        out.writeString(this.orderState)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnTheWayStockItem> = OnTheWayStockItemCreator()
    }

}
