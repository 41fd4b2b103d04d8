/*
 * A menu tab with a code, a label and an optional drawable resource id, written field by field for
 * ServerCenterTabCreator to read back.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

data class ServerCenterTab(
	val menuCode: String,
	val name: String,
	@DrawableRes val icon: Int? = 0,
) : Parcelable {

	override fun describeContents() = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(menuCode)
		parcel.writeString(name)
		// icon defaults to 0, not null. Only an explicit null writes flag 0 and is restored as
		// null.
		if (icon == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(icon)
		}
	}


	companion object CREATOR :Parcelable.Creator<ServerCenterTab> by ServerCenterTabCreator()
}
