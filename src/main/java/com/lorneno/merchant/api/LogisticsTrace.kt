/*
 * Pairs a trace's raw time text with its description as a Parcelable, writing acceptTime and then
 * acceptStation and reading them back in that order. LogisticsInfo writes these records directly
 * into its own parcel after the trace count.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

data class LogisticsTrace(
    /**
     * 时间，原始格式
     */
    val acceptTime: String,
    /**
     * 描述
     */
    val acceptStation: String
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LogisticsTrace> =
            object : Parcelable.Creator<LogisticsTrace> {
                override fun createFromParcel(parcel: Parcel): LogisticsTrace =
                    LogisticsTrace(
                        parcel.readString()!!,
                        parcel.readString()!!,
                    )

                override fun newArray(size: Int): Array<LogisticsTrace?> =
                    arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int =
        0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(acceptTime)
        out.writeString(acceptStation)
    }
}
