/*
 * Holds a log date and a duration in minutes as a Parcelable, writing the string before the int
 * and reading them back in that order.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

/**
 * 日志记录
 */
data class LogData(
    /**
     * 日志日期
     */
    val date: String,
    /**
     * 业务时长，分为单位
     */
    val durationMinute: Int
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LogData> = object : Parcelable.Creator<LogData> {
            // The !! throws if a null string is read where date is expected, for example from a
            // misaligned parcel.
            override fun createFromParcel(parcel: Parcel): LogData =
                LogData(parcel.readString()!!, parcel.readInt())

            override fun newArray(size: Int): Array<LogData?> =
                arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int =
        0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(date)
        out.writeInt(durationMinute)
    }
}
