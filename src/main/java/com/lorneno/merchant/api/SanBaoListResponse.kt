/*
 * Holds one entry of a list response and makes it Parcelable so it can move between Android
 * components. writeToParcel writes the eight strings in field order, then the faults list.
 * CREATOR's createFromParcel reads them back in exactly that order, so the two must be changed
 * together.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class SanBaoListResponse(

	/**
	 * id
	 */
	val id: String,

	/**
	 * 客户信息
	 */
	val customerName: String?,

	/**
	 * 发动机型号
	 */
	val motorModel: String,

	/**
	 * 三包状态code
	 */
	val state: String,

	/**
	 * 三包状态名称
	 */
	val stateShow: String,

	/**
	 * 申请人
	 */
	val applyUser: String,

	/**
	 * 申请分销商名称
	 *
	 */
	val applyDistributorName: String,

	/**
	 * 申请时间
	 *
	 */
	val applyTime: String,

	val faults: List<Faults>?

): Parcelable {

	override fun describeContents(): Int = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(id)
		parcel.writeString(customerName)
		parcel.writeString(motorModel)
		parcel.writeString(state)
		parcel.writeString(stateShow)
		parcel.writeString(applyUser)
		parcel.writeString(applyDistributorName)
		parcel.writeString(applyTime)
		// A 0/1 flag marks whether faults is present, then the size follows. An empty list (flag
		// 1, size 0) comes back as an empty list rather than null.
		if (faults == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(faults.size)
			faults.forEach {
				// Each element goes through Java serialization. The reader casts it back to
				// Faults.
				parcel.writeSerializable(it as Serializable)
			}
		}
	}

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<SanBaoListResponse> = object : Parcelable.Creator<SanBaoListResponse> {

			override fun createFromParcel(parcel: Parcel) = SanBaoListResponse(
				parcel.readString()!!,//id
				parcel.readString(),
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				if (parcel.readInt() == 0) {
					null
				} else {
					val size = parcel.readInt()
					// Reads exactly size elements in write order into a new mutable list.
					mutableListOf<Faults>().apply {
						repeat(size) {
							add(parcel.readSerializable() as Faults)
						}
					}
				},
			)

			override fun newArray(size: Int): Array<SanBaoListResponse?> = arrayOfNulls(size)
		}
	}
}
