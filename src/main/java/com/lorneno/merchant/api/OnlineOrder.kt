/*
 * Holds one online order summary with its spec list and makes it Parcelable; OnlineOrderCreator
 * reads the fields back in the same order writeToParcel writes them.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

data class OnlineOrder(
    val id: String,
    val nickName: String,
    val avatar: String,
    val state: String,
    val orderTime: String,
    val totalNum: Int,
    val amount: Double,
    val payAmount: Double,
    val commissionAmount: Double,
    val specPic: List<OnlineOrderSpec>,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(nickName)
        out.writeString(avatar)
        out.writeString(state)
        out.writeString(orderTime)
        out.writeInt(totalNum)
        out.writeDouble(amount)
        out.writeDouble(payAmount)
        out.writeDouble(commissionAmount)
        // The list size goes first so the reader knows how many specs follow; for two specs this
        // writes 2, then each spec's string.
        out.writeInt(specPic.size)
        specPic.forEach {
            it.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnlineOrder> = OnlineOrderCreator()
    }

}
