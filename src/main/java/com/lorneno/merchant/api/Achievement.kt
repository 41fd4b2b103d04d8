/*
 * Holds six pairs of an Int count and a Double amount, and lets them travel between Android
 * components inside a Parcel. writeToParcel writes the pairs as alternating Int and Double values,
 * and the CREATOR companion rebuilds an instance by reading them back in that same sequence.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

data class Achievement(
    val onlineQuoteNumber: Int,
    val onlineQuoteAmount: Double,
    val onlineQuoteTransferNumber: Int,
    val onlineQuoteTransferAmount: Double,
    val totalOrderNumber: Int,
    val totalOrderAmount: Double,
    val completeOrderNumber: Int,
    val completeOrderAmount: Double,
    val dealingOrderNumber: Int,
    val dealingOrderAmount: Double,
    val waitDealOrderNumber: Int,
    val waitDealOrderAmount: Double,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * A Parcel stores no field names, so this write order must match the reads in createFromParcel
     * exactly; one swapped line would misread every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(onlineQuoteNumber)
        out.writeDouble(onlineQuoteAmount)
        out.writeInt(onlineQuoteTransferNumber)
        out.writeDouble(onlineQuoteTransferAmount)
        out.writeInt(totalOrderNumber)
        out.writeDouble(totalOrderAmount)
        out.writeInt(completeOrderNumber)
        out.writeDouble(completeOrderAmount)
        out.writeInt(dealingOrderNumber)
        out.writeDouble(dealingOrderAmount)
        out.writeInt(waitDealOrderNumber)
        out.writeDouble(waitDealOrderAmount)
    }

    companion object CREATOR : Parcelable.Creator<Achievement> {
        /**
         * Reads feed the constructor by position, so their Int/Double alternation must mirror
         * writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): Achievement = Achievement(
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readDouble()
        )

        override fun newArray(size: Int): Array<Achievement?> = arrayOfNulls(size)
    }
}
