/*
 * Carries one coupon verification record between Android components by flattening its twelve
 * string fields into a Parcel and rebuilding them in the same order; only couponNo and id are
 * non-null.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

data class VerificationInfo(val couponNo: String, val expirationTime: String?, val id: String, val merchantName: String?, val name: String?, val nickName: String?, val phone: String?, val receivedTime: String?, val state: String?, val type: String?, val useTime: String?, val vinNo: String?) : Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(couponNo)
		parcel.writeString(expirationTime)
		parcel.writeString(id)
		parcel.writeString(merchantName)
		parcel.writeString(name)
		parcel.writeString(nickName)
		parcel.writeString(phone)
		parcel.writeString(receivedTime)
		parcel.writeString(state)
		parcel.writeString(type)
		parcel.writeString(useTime)
		parcel.writeString(vinNo)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<VerificationInfo> {
		override fun createFromParcel(parcel: Parcel): VerificationInfo {
			// Reads fields in exactly the order writeToParcel wrote them, since a Parcel stores no
			// field names; the two non-null asserts match couponNo and id, which the constructor
			// requires.
			return VerificationInfo(
				parcel.readString()!!,
				parcel.readString(),
				parcel.readString()!!,
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<VerificationInfo?> {
			return arrayOfNulls(size)
		}
	}
}
