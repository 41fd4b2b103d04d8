/*
 * Bundles three optional lists, brands, discount goods and VIP goods, and writes them into a
 * Parcel for HomeInfoCreator. The lists go in that fixed order, and each item writes itself
 * inline. The reader must therefore use matching creators in the same sequence.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

data class HomeInfo(val brands:List<Brand>?,val discountGoods:List<Goods>?,val vipGoods:List<Goods>?):Parcelable{
    override fun describeContents(): Int = 0

    // each list is written as a 0 flag when null, else 1, its size and its items
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null list and an empty list differ in the parcel. A null list is a single 0, while an
        // empty list is a 1 followed by a size of 0.
        if (brands == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(brands.size)
            for (brand in brands) {
                brand.writeToParcel(out, flags)
            }
        }
        if (discountGoods == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(discountGoods.size)
            for (goods in discountGoods) {
                goods.writeToParcel(out, flags)
            }
        }
        if (vipGoods == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(vipGoods.size)
            for (goods in vipGoods) {
                goods.writeToParcel(out, flags)
            }
        }
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<HomeInfo> = HomeInfoCreator()
    }
}
