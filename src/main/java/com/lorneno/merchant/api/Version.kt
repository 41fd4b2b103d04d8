/*
 * Holds app version data as a Parcelable whose fields are written to a Parcel and read back by
 * CREATOR in the same order.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

data class Version(val id: String, val type: String, val latestVersion: String?, val isForceUpdate: Int, val url: String?) : Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(id)
		parcel.writeString(type)
		parcel.writeString(latestVersion)
		// isForceUpdate is written as an Int, so createFromParcel must read it with readInt at
		// this same fourth position.
		parcel.writeInt(isForceUpdate)
		parcel.writeString(url)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Version> {
		override fun createFromParcel(parcel: Parcel): Version {
			return Version(
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString(),
				parcel.readInt(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<Version?> {
			return arrayOfNulls(size)
		}
	}
}
