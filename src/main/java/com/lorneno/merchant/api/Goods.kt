/*
 * Carries one goods entry (ids, name, cover, category, six min/max price bounds and cart state) as
 * a Parcelable so Android can pass it between components. writeToParcel writes the fields in a
 * fixed order and the Parcel constructor reads them back in that same order, so adding or
 * reordering a field means changing both together.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

data class Goods constructor(
    val goodsId: String,
    val goodsName: String,
    val cover: String?,
    val distributorId: String?,
    val goodsCategoryId: String,
    val guidePriceMin: Double,
    val guidePriceMax: Double,
    val wholesalePriceMin: Double,
    val wholesalePriceMax: Double,
    val vipWholesalePriceMin: Double,
    val vipWholesalePriceMax: Double,
    var goodsCartNumber: Int,
    var carts: ArrayList<CategoryCart>?,
) : Parcelable {

    /**
     * Reads fields in the order writeToParcel wrote them; the !! calls throw if the parcel holds
     * null where goodsId, goodsName or goodsCategoryId is expected.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null
        else arrayListOf<CategoryCart>().apply {
            // The range bound is read once, giving the count written before the items; a count of
            // 0 gives an empty list, unlike the null chosen by a 0 flag.
            for (i in 0 until parcel.readInt())
                add(parcel.readSerializable() as CategoryCart)
        },
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.goodsId)
        dest.writeString(this.goodsName)
        dest.writeString(this.cover)
        dest.writeString(this.distributorId)
        dest.writeString(this.goodsCategoryId)
        dest.writeDouble(this.guidePriceMin)
        dest.writeDouble(this.guidePriceMax)
        dest.writeDouble(this.wholesalePriceMin)
        dest.writeDouble(this.wholesalePriceMax)
        dest.writeDouble(this.vipWholesalePriceMin)
        dest.writeDouble(this.vipWholesalePriceMax)
        dest.writeInt(goodsCartNumber)
        // A leading 0/1 flag marks whether the cart list is present
        if (this.carts == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            // The size goes first so the reader knows how many serialized carts follow; two carts
            // write 1, 2, then two objects.
            dest.writeInt(this.carts!!.size)
            this.carts?.forEach { cart ->
                dest.writeSerializable(cart)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Goods> {
            override fun createFromParcel(parcel: Parcel) = Goods(parcel)

            override fun newArray(size: Int) = arrayOfNulls<Goods?>(size)
        }
    }
}
