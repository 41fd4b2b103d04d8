/*
 * Rebuilds a GoodsDetail from a Parcel by reading values in exactly the order
 * GoodsDetail.writeToParcel wrote them. Each value is passed straight into the constructor by
 * position. Any mismatch in order or type shifts every later read, so this reader and the writer
 * must change together.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

import kotlinx.parcelize.parcelableCreator

class GoodsDetailCreator : Parcelable.Creator<GoodsDetail> {
    override fun createFromParcel(parcel: Parcel): GoodsDetail {
        // The first, third, fourth and fifth strings map to non-null parameters (id, goodsId,
        // goodsCode, goodsName). A null read for any of them throws NullPointerException through
        // !!.
        return GoodsDetail(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else {
                // This branch is reached only when the presence flag is nonzero. The next int is
                // the element count, which both presizes the ArrayList and drives repeat. A flag
                // of 1 with size 0 therefore yields an empty list, not null.
                val size = parcel.readInt()
                val list = ArrayList<GoodsAttribute>(size)
                // Each element is read by its type's CREATOR. That CREATOR must consume exactly
                // the bytes its writeToParcel produced, or every following field is read
                // misaligned.
                repeat(size) { list.add(GoodsAttribute.CREATOR.createFromParcel(parcel)) };list
            },
            if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<Spec>(size)
                repeat(size) { list.add(Spec.CREATOR.createFromParcel(parcel)) };list
            },
            if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<GoodsAttach>(size)
                repeat(size) { list.add(GoodsAttach.CREATOR.createFromParcel(parcel)) };list
            },
            parcel.readString(),
            if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<GoodsAttach>(size)
                repeat(size) { list.add(GoodsAttach.CREATOR.createFromParcel(parcel)) };list
            },
            if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<GoodsAttach>(size)
                repeat(size) { list.add(GoodsAttach.CREATOR.createFromParcel(parcel)) };list
            },
            if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<GoodsAttach>(size)
                repeat(size) { list.add(GoodsAttach.CREATOR.createFromParcel(parcel)) };list
            },
            if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<Banner>(size)
                // Banner elements are rebuilt through parcelableCreator from kotlinx.parcelize,
                // which returns Banner's Parcelable.Creator. They were written with
                // Banner.writeToParcel.
                repeat(size) { list.add(parcelableCreator<Banner>().createFromParcel(parcel)) };list
            },
            if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<Banner>(size)
                repeat(size) { list.add(parcelableCreator<Banner>().createFromParcel(parcel)) };list
            },
            parcel.readInt()
        )
    }

    /**
     * The framework calls this when unparceling arrays. It returns an array of the requested size
     * filled with nulls, which the caller then populates.
     */
    override fun newArray(size: Int): Array<GoodsDetail?> {
        return arrayOfNulls(size)
    }
}
