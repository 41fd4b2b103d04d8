/*
 * Reads a ServerCenterTab in writeToParcel's order: two required strings, then a flag followed by
 * the icon id when the flag is nonzero.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

class ServerCenterTabCreator : Parcelable.Creator<ServerCenterTab> {

	override fun createFromParcel(parcel: Parcel) = ServerCenterTab(
		parcel.readString()!!,
		parcel.readString()!!,
		if (parcel.readInt() == 0) {
			null
		} else {
			parcel.readInt()
		},
	)

	override fun newArray(size: Int): Array<ServerCenterTab?> = arrayOfNulls(size)
}
