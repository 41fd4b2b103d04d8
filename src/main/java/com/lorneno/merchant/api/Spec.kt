/*
 * Holds one product specification with its three prices and wholesale stock. It is written as
 * fixed-order values for SpecCreator to read back.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

data class Spec(
	/**
	 * 规格code
	 */
	val specCode: String,
	/**
	 * 规格信息
	 */
	val spec: String,
	/**
	 * 当前规格的图片信息
	 */
	val specPic: String?,

	val goodsCode: String,
	/**
	 * 指导价（全款价）
	 */
	val guidePrice: Double,
	/**
	 * 批发价
	 */
	val wholesalePrice: Double,
	/**
	 * vip批发价
	 */
	val vipWholesalePrice: Double,
	/**
	 * 批发库存
	 */
	val wholesaleStock: Int,
): Parcelable {
	val displaySpec get() = spec

	override fun describeContents() = 0
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(specCode)
		parcel.writeString(spec)
		// specPic is the only nullable field. writeString accepts null directly, so no presence
		// flag is written.
		parcel.writeString(specPic)
		parcel.writeString(goodsCode)
		parcel.writeDouble(guidePrice)
		parcel.writeDouble(wholesalePrice)
		parcel.writeDouble(vipWholesalePrice)
		parcel.writeInt(wholesaleStock)
	}

	/**
	 * Equality uses specCode alone. Two copies with different prices or wholesaleStock compare
	 * equal, so a set or map keeps only one of them.
	 */
	override fun equals(other: Any?): Boolean = other is Spec && specCode == other.specCode

	// Equality is by specCode only, so the hash must be too
	override fun hashCode(): Int = specCode.hashCode()

	companion object CREATOR : Parcelable.Creator<Spec> by SpecCreator()
}
