/*
 * Holds VIP membership status and its start and end times as a Parcelable, written field by field
 * and rebuilt by CREATOR in the same order.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

data class VipInfo(val vipNo: String, val isVip: Boolean, val isAvailable: Boolean, val state: Int, val startTime: String?, val endTime: String?) : Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(vipNo)
		// Booleans are stored as 1 or 0 ints; createFromParcel maps any nonzero value back to
		// true.
		parcel.writeInt(if (isVip) 1 else 0)
		parcel.writeInt(if (isAvailable) 1 else 0)
		parcel.writeInt(state)
		parcel.writeString(startTime)
		parcel.writeString(endTime)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<VipInfo> {
		override fun createFromParcel(parcel: Parcel): VipInfo {
			return VipInfo(
				parcel.readString()!!,
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				parcel.readInt(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<VipInfo?> {
			return arrayOfNulls(size)
		}
	}
}
