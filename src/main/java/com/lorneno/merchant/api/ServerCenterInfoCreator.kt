/*
 * Rebuilds a ServerCenterInfo by reading the flag-then-value layout that its writeToParcel
 * produces. A 0 flag yields null.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

class ServerCenterInfoCreator : Parcelable.Creator<ServerCenterInfo> {

	override fun createFromParcel(parcel: Parcel) = ServerCenterInfo(
		if (parcel.readInt() == 0) {
			null
		} else {
			ServerCenterTab.CREATOR.createFromParcel(parcel)
		},
		if (parcel.readInt() == 0) {
			null
		} else {
			// With flag 1 and size 2, two tabs are read in order and then copied into an
			// ArrayList.
			ArrayList(
				parcel.readInt().let { size ->
					List(size) {
						ServerCenterTab.CREATOR.createFromParcel(parcel)
					}
				}
			)
		},
		if (parcel.readInt() == 0) {
			null
		} else {
			ArrayList(
				parcel.readInt().let { size ->
					List(size) {
						ServerCenterTab.CREATOR.createFromParcel(parcel)
					}
				}
			)
		},
	)

	override fun newArray(size: Int): Array<ServerCenterInfo?> = arrayOfNulls(size)
}
