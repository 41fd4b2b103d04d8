/*
 * Groups an optional parent tab, its child tabs and optional filterTabs into one Parcelable.
 * Reading is delegated to ServerCenterInfoCreator through the companion.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

data class ServerCenterInfo(
	val parentMenus: ServerCenterTab?,
	val childMenus: List<ServerCenterTab>?,
	var filterTabs: List<ServerCenterTab>? = null,
): Parcelable {

	override fun describeContents() = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Each field starts with a 0/1 presence flag, and lists also carry their size. This layout
		// must match ServerCenterInfoCreator's read order.
		if (parentMenus == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parentMenus.writeToParcel(parcel, flags)
		}

		if (childMenus == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(childMenus.size)
			childMenus.forEach {
				it.writeToParcel(parcel, flags)
			}
		}

		if (filterTabs == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// filterTabs is a var, so Kotlin cannot smart-cast it after the null check, hence the
			// !!.
			parcel.writeInt(filterTabs!!.size)
			filterTabs!!.forEach {
				it.writeToParcel(parcel, flags)
			}
		}
	}

	companion object CREATOR: Parcelable.Creator<ServerCenterInfo> by ServerCenterInfoCreator()
}
