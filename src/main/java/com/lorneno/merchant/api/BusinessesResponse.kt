/*
 * Describes one business entry tied to a wholesale order and makes it Parcelable for passing
 * between Android components. writeToParcel and CREATOR handle the eight fields in the same order:
 * handled as an Int and the rest as strings.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

data class BusinessesResponse(
	val id: String,
	val wholesaleOrderId: String?,
	val wholesaleOrderItemId: String?,
	val businessCode: String?,
	val businessName: String?,
	val handled: Int,
	val handleType: String?,
	val handleData: String?,
) : Parcelable {

	override fun describeContents(): Int = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(id)
		out.writeString(wholesaleOrderId)
		out.writeString(wholesaleOrderItemId)
		out.writeString(businessCode)
		out.writeString(businessName)
		// Written as an int, so createFromParcel must read the sixth value with readInt.
		out.writeInt(handled)
		out.writeString(handleType)
		out.writeString(handleData)
	}

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<BusinessesResponse?> = object : Parcelable.Creator<BusinessesResponse?> {
			override fun createFromParcel(parcel: Parcel): BusinessesResponse {
				// The first read fills the non-null id, so it is asserted with !!.
				return BusinessesResponse(
					parcel.readString()!!,
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readInt(),
					parcel.readString(),
					parcel.readString(),
				)
			}

			override fun newArray(size: Int): Array<BusinessesResponse?> = arrayOfNulls(size)

		}

	}
}
