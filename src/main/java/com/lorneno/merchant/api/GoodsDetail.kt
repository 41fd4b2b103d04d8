/*
 * Carries one goods record, including its price ranges, media and spec lists, so it can be passed
 * through an Android Parcel. writeToParcel writes the fields in a fixed order, and
 * GoodsDetailCreator, exposed as CREATOR, reads them back in that same order. Adding, removing or
 * reordering a field therefore has to be done in both files at once. Each nested list element is
 * written by its own type's writeToParcel.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

data class GoodsDetail(
    val id: String,

    val distributorId: String?,

    val goodsId: String,

    val goodsCode: String,

    val goodsName: String,

    val cover: String?,

    val guidePriceMin: Double,

    val guidePriceMax: Double,

    val wholesalePriceMin: Double,

    val wholesalePriceMax: Double,

    val vipWholesalePriceMin: Double,

    val vipWholesalePriceMax: Double,

    val goodsTitle: String?,

    val description: String?,

    val goodsAttributes: List<GoodsAttribute>?,

    val specs: List<Spec>?,

    val files: List<GoodsAttach>?,

    val vrUrl: String?,

    val vrs: List<GoodsAttach>?,

    val videos: List<GoodsAttach>?,

    val videoCover: List<GoodsAttach>?,

    var attachList: List<Banner>?,

    val banners: List<Banner>?,

    val authBuy: Int
) : Parcelable {
    /**
     * Returns 0, which declares that the written data holds no special contents such as file
     * descriptors.
     */
    override fun describeContents(): Int = 0

    // Each list is written as a presence flag, its size, then every element without a per-item marker.
    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(id)
        writeString(distributorId)
        writeString(goodsId)
        writeString(goodsCode)
        writeString(goodsName)
        writeString(cover)
        writeDouble(guidePriceMin)
        writeDouble(guidePriceMax)
        writeDouble(wholesalePriceMin)
        writeDouble(wholesalePriceMax)
        writeDouble(vipWholesalePriceMin)
        writeDouble(vipWholesalePriceMax)
        writeString(goodsTitle)
        writeString(description)
        // A null list writes only the flag 0. An empty list writes 1 and then size 0, so the
        // reader can tell null from empty. A list of two attributes writes 1, then 2, then two
        // attribute records back to back.
        if (goodsAttributes == null) writeInt(0) else {
            writeInt(1)
            writeInt(goodsAttributes.size)
            goodsAttributes.forEach { it.writeToParcel(this, flags) }
        }
        if (specs == null) writeInt(0) else {
            writeInt(1)
            writeInt(specs.size)
            specs.forEach { it.writeToParcel(this, flags) }
        }
        if (files == null) writeInt(0) else {
            writeInt(1)
            writeInt(files.size)
            files.forEach { it.writeToParcel(this, flags) }
        }
        writeString(vrUrl)
        if (vrs == null) writeInt(0) else {
            writeInt(1)
            writeInt(vrs.size)
            vrs.forEach { it.writeToParcel(this, flags) }
        }
        if (videos == null) writeInt(0) else {
            writeInt(1)
            writeInt(videos.size)
            videos.forEach { it.writeToParcel(this, flags) }
        }
        if (videoCover == null) writeInt(0) else {
            writeInt(1)
            writeInt(videoCover.size)
            videoCover.forEach { it.writeToParcel(this, flags) }
        }
        // attachList is a var, so it is copied into a local before the null check to let the
        // compiler smart-cast it inside the else branch.
        val attachList = this@GoodsDetail.attachList
        if (attachList == null) writeInt(0) else {
            writeInt(1)
            writeInt(attachList.size)
            attachList.forEach { it.writeToParcel(this, flags) }
        }
        if (banners == null) writeInt(0) else {
            writeInt(1)
            writeInt(banners.size)
            banners.forEach { it.writeToParcel(this, flags) }
        }
        // authBuy is the last value written, and the creator's final readInt consumes it.
        writeInt(authBuy)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoodsDetail> = GoodsDetailCreator()
    }
}
