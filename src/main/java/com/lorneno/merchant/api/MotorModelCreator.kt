/*
 * Rebuilds a MotorModel from a Parcel that MotorModel.writeToParcel filled.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

class MotorModelCreator : Parcelable.Creator<MotorModel> {
    /**
     * Reads six strings by position, and a null string makes its !! throw NullPointerException.
     */
    override fun createFromParcel(source: Parcel): MotorModel = MotorModel(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!
    )

    override fun newArray(size: Int): Array<MotorModel?> = arrayOfNulls(size)
}
