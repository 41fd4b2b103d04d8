/*
 * Describes one line of an order: its spec and goods codes, how many were ordered, delivered and
 * still awaiting delivery, several price levels, and item and order states. It implements
 * Parcelable so it can be passed between Android components. writeToParcel writes the fields in
 * declaration order, and CREATOR.createFromParcel reads them back in that same order. Any added,
 * removed or reordered field must therefore change both places together.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

data class OrderItem(
    val id: String,
    val spec: String,
    val specPic: String?,
    val specCode: String,
    val goodsCode: String,
    val goodsName: String?,
    val discountReason: String?,
    val number: Int,
    val deliverNum: Int,
    val waitDeliverNum: Int,
    val unit: String,
    val unitPrice: Double,
    val wholesalePrice: Double,
    val vipWholesalePrice: Double,
    val discountPrice: Double,
    val totalPrice: Double,
    val state: String,
    val orderState: String,
    val deliverAll: Boolean
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(spec)
        out.writeString(specPic)
        out.writeString(specCode)
        out.writeString(goodsCode)
        out.writeString(goodsName)
        out.writeString(discountReason)
        out.writeInt(number)
        out.writeInt(deliverNum)
        out.writeInt(waitDeliverNum)
        out.writeString(unit)
        out.writeDouble(unitPrice)
        out.writeDouble(wholesalePrice)
        out.writeDouble(vipWholesalePrice)
        out.writeDouble(discountPrice)
        out.writeDouble(totalPrice)
        out.writeString(state)
        out.writeString(orderState)
        // Parcel has no plain boolean write here, so true is stored as 1 and false as 0. The
        // reader turns any non-zero value back into true.
        out.writeInt(if (deliverAll) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<OrderItem> {
        override fun createFromParcel(parcel: Parcel): OrderItem {
            // Arguments follow the constructor order. The non-null String fields use !!, so a null
            // at one of those positions throws. Only specPic, goodsName and discountReason are
            // read as nullable.
            return OrderItem(
                parcel.readString()!!, parcel.readString()!!, parcel.readString(),
                parcel.readString()!!, parcel.readString()!!, parcel.readString(),
                parcel.readString(), parcel.readInt(), parcel.readInt(),
                parcel.readInt(), parcel.readString()!!, parcel.readDouble(),
                parcel.readDouble(), parcel.readDouble(), parcel.readDouble(),
                parcel.readDouble(), parcel.readString()!!, parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<OrderItem?> {
            return arrayOfNulls(size)
        }
    }
}
