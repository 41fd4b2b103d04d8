/*
 * Holds a shipment's carrier code, carrier name, tracking number, state code and optional trace
 * list as a Parcelable. writeToParcel writes the three strings and the state, then a presence flag
 * for traces. When traces is present, it also writes the size and each LogisticsTrace in list
 * order through that trace's own writeToParcel. createFromParcel reads the same sequence and
 * rebuilds the traces with LogisticsTrace.CREATOR, so both sides must change together.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

/**
 * 物流信息
 */
data class LogisticsInfo(
    /**
     * 快递公司简拼码
     */
    val shipperCode: String,
    /**
     * 快递公司名
     */
    val shipperCompany: String,
    /**
     * 运单号
     */
    val logisticCode: String,
    /**
     * 提取状态
     *0在途中 1已发货 2正在派件 3已收货 4派送失败 5疑难件 6退件签收
     */
    val state: Int,
    /**
     * 发货状态，从最新时间在前
     */
    val traces: List<LogisticsTrace>?
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LogisticsInfo> = object : Parcelable.Creator<LogisticsInfo> {
            override fun createFromParcel(parcel: Parcel): LogisticsInfo {
                val shipperCode = parcel.readString()!!
                val shipperCompany = parcel.readString()!!
                val logisticCode = parcel.readString()!!
                val state = parcel.readInt()
                // a leading 0 marks a null list, otherwise the size and the traces follow
                val traces: ArrayList<LogisticsTrace>?
                if (parcel.readInt() == 0) {
                    traces = null
                } else {
                    // The size only presizes the list; the loop then reads that many traces back
                    // to back, for example size 3 reads three string pairs.
                    val size = parcel.readInt()
                    traces = ArrayList(size)
                    for (i in 0 until size) {
                        traces.add(LogisticsTrace.CREATOR.createFromParcel(parcel))
                    }
                }
                return LogisticsInfo(shipperCode, shipperCompany, logisticCode, state, traces)
            }

            override fun newArray(size: Int): Array<LogisticsInfo?> =
                arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int =
        0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(shipperCode)
        out.writeString(shipperCompany)
        out.writeString(logisticCode)
        out.writeInt(state)
        val traces = this.traces
        if (traces == null) {
            out.writeInt(0)
        } else {
            // An empty list still writes the flag 1 and then size 0, so it comes back as an empty
            // list rather than null.
            out.writeInt(1)
            out.writeInt(traces.size)
            for (trace in traces) {
                trace.writeToParcel(out, flags)
            }
        }
    }
}
