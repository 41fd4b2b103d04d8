/*
 * Describes one VIP price entry as a Parcelable, written and read in the order id, name, showName,
 * price.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

data class VipPrice(val id: String, val name: String, val showName: String?, val price: Double) : Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(id)
		parcel.writeString(name)
		parcel.writeString(showName)
		parcel.writeDouble(price)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<VipPrice> {
		override fun createFromParcel(parcel: Parcel): VipPrice {
			// id and name are asserted non-null because the constructor requires them; price is
			// read with readDouble to match writeDouble.
			return VipPrice(
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString(),
				parcel.readDouble()
			)
		}

		override fun newArray(size: Int): Array<VipPrice?> {
			return arrayOfNulls(size)
		}
	}
}
