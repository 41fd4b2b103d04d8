/*
 * Reads a Spec back in the exact order Spec.writeToParcel writes it. Only specPic may be null; the
 * other strings are forced non-null.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

class SpecCreator : Parcelable.Creator<Spec> {

	override fun createFromParcel(parcel: Parcel) = Spec(
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readString(),
		parcel.readString()!!,
		parcel.readDouble(),
		parcel.readDouble(),
		parcel.readDouble(),
		parcel.readInt(),
	)

	override fun newArray(size: Int): Array<Spec?> = arrayOfNulls(size)
}
