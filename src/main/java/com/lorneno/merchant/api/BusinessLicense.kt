/*
 * Holds a business license's text fields and makes them Parcelable so Android can pass them
 * between components. writeToParcel writes all twelve nullable strings in declaration order, and
 * CREATOR reads them back in that same order into the constructor. A parcel carries no field
 * names, so the two sequences must stay aligned.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

data class BusinessLicense(
	val creditCode: String?,
	val companyName: String?,
	val companyType: String?,
	val businessAddress: String?,
	val legalPerson: String?,
	val businessScope: String?,
	val registeredCapital: String?,
	val registrationDate: String?,
	val validPeriod: String?,
	val validFromDate: String?,
	val validToDate: String?,
	val companyForm: String?,
) : Parcelable {

	override fun describeContents(): Int = 0

	/**
	 * Any reordered or added field must get the same change in createFromParcel, or values land in
	 * the wrong properties.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(creditCode)
		out.writeString(companyName)
		out.writeString(companyType)
		out.writeString(businessAddress)
		out.writeString(legalPerson)
		out.writeString(businessScope)
		out.writeString(registeredCapital)
		out.writeString(registrationDate)
		out.writeString(validPeriod)
		out.writeString(validFromDate)
		out.writeString(validToDate)
		out.writeString(companyForm)
	}

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<BusinessLicense?> = object : Parcelable.Creator<BusinessLicense?> {
			// Each field can come back as null, which the nullable constructor parameters accept.
			override fun createFromParcel(parcel: Parcel): BusinessLicense {
				return BusinessLicense(
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
				)
			}

			override fun newArray(size: Int): Array<BusinessLicense?> = arrayOfNulls(size)

		}

	}
}
