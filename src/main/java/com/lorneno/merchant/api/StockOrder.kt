/*
 * Carries one stock order as an immutable value that can be passed between Android components
 * inside a Parcel. writeToParcel writes all seventeen fields in declaration order, and the CREATOR
 * companion reads them back in that same order. The two lists must therefore stay aligned field
 * for field.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

data class StockOrder(
    val id: String,
    val type: String,
    val orderId: String,
    val orderType: String,
    val merchantId: String,
    val merchantName: String,
    val merchantContactNumber: String,
    val distributorId: String,
    val distributorName: String,
    val state: String,
    val orderNo: String,
    val totalNum: Int,
    val orderTime: String,
    val amount: Int,
    val payAmount: Double,
    val discountAmount: Double,
    val workingHoursAmount: Double
) : Parcelable{
    companion object CREATOR : Parcelable.Creator<StockOrder> {
        override fun createFromParcel(parcel: Parcel): StockOrder {
            // Each string is read with a non-null assertion, so a parcel holding a null in a
            // string slot throws instead of producing an order. The Int and Double reads must sit
            // at the same positions as the matching writes.
            return StockOrder(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<StockOrder?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order is the parcel format. Moving or adding a write without the matching read in
     * createFromParcel shifts every later field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(type)
        out.writeString(orderId)
        out.writeString(orderType)
        out.writeString(merchantId)
        out.writeString(merchantName)
        out.writeString(merchantContactNumber)
        out.writeString(distributorId)
        out.writeString(distributorName)
        out.writeString(state)
        out.writeString(orderNo)
        out.writeInt(totalNum)
        out.writeString(orderTime)
        out.writeInt(amount)
        out.writeDouble(payAmount)
        out.writeDouble(discountAmount)
        out.writeDouble(workingHoursAmount)
    }
}
