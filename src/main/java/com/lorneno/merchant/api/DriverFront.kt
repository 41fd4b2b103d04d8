/*
 * Holds the fields read from a driver's licence and makes them Parcelable so they can be passed
 * between Android components. writeToParcel writes all twelve strings in declaration order, and
 * CREATOR reads them back in that same order. Both lists must change together, or the values will
 * land in the wrong fields.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

data class DriverFront(
        val id: String,//档案编码",
        val licenseNumber: String, //驾驶证号码",
        val name: String, //姓名",
        val sex: String, //性别",
        val nationality: String, //国籍",
        val address: String, //住址",
        val birthDate: String, //生日",
        val initialIssueDate: String, //初次领证日期",
        val approvedType: String, //准驾车型",
        val issueAuthority: String, //发证机关",
        val validFromDate: String, //有效期限起始日期",
        val validPeriod: String, //有效期限",

) : Parcelable {
    /**
     * Zero, because the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Parcel stores no field names, so the order of these writes is the format itself.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(licenseNumber)
        out.writeString(name)
        out.writeString(sex)
        out.writeString(nationality)
        out.writeString(address)
        out.writeString(birthDate)
        out.writeString(initialIssueDate)
        out.writeString(approvedType)
        out.writeString(issueAuthority)
        out.writeString(validFromDate)
        out.writeString(validPeriod)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DriverFront> = object : Parcelable.Creator<DriverFront> {
            // Reads the strings in writeToParcel's order. Each !! throws if readString yields
            // null, because every property is non-nullable.
            override fun createFromParcel(parcel: Parcel): DriverFront {
                return DriverFront(
                        id = parcel.readString()!!,
                        licenseNumber = parcel.readString()!!,
                        name = parcel.readString()!!,
                        sex = parcel.readString()!!,
                        nationality = parcel.readString()!!,
                        address = parcel.readString()!!,
                        birthDate = parcel.readString()!!,
                        initialIssueDate = parcel.readString()!!,
                        approvedType = parcel.readString()!!,
                        issueAuthority = parcel.readString()!!,
                        validFromDate = parcel.readString()!!,
                        validPeriod = parcel.readString()!!
                )
            }

            // Returns an array of nulls of the requested size for the framework to fill.
            override fun newArray(size: Int): Array<DriverFront?> = arrayOfNulls(size)
        }
    }
}
