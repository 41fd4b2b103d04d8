/*
 * Holds a record of waybill, carrier, state and goods fields and sends it through a Parcel.
 * writeToParcel writes fifteen strings and two ints in declared order, and OnTheWayStockCreator
 * reads them back in that same order. Adding, removing or reordering a field therefore means
 * changing both files together.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

data class OnTheWayStock(
    val waybillId: String,
    val shipperCode: String,
    val logisticCode: String?,
    val shipperCompany: String?,
    val state: Int,
    val acceptStation: String,
    val createTime: String,
    val linkOrderId: String,
    val orderItemId: String,
    val goodsCode: String,
    val goodsName: String,
    val specCode: String,
    val spec: String,
    val specPic: String,
    val skuCode: String,
    val skuBarCode: String,
    val number: Int
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The two ints go in fifth and last position, and reading either one with readString would
     * shift every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(waybillId)
            writeString(shipperCode)
            writeString(logisticCode)
            writeString(shipperCompany)
            writeInt(state)
            writeString(acceptStation)
            writeString(createTime)
            writeString(linkOrderId)
            writeString(orderItemId)
            writeString(goodsCode)
            writeString(goodsName)
            writeString(specCode)
            writeString(spec)
            writeString(specPic)
            writeString(skuCode)
            writeString(skuBarCode)
            writeInt(number)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnTheWayStock> = OnTheWayStockCreator()
    }
}
