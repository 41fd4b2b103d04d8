/*
 * Holds one vehicle's six identifying strings and lets them cross a Parcel; writeToParcel writes
 * them and MotorModelCreator rebuilds the object from them.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

data class MotorModel(
    val brandId: String,
    val vehicleName: String,
    val vehicleModel: String,
    val vin: String,
    val engineNo: String,
    val purchaseTime: String
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Writes the six strings in declared order, and MotorModelCreator must read them back in
     * exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(brandId)
            writeString(vehicleName)
            writeString(vehicleModel)
            writeString(vin)
            writeString(engineNo)
            writeString(purchaseTime)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MotorModel> = MotorModelCreator()
    }
}
