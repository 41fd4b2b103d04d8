/*
 * Holds four optional vehicle details and passes them through a Parcel as four strings. The
 * secondary constructor and writeToParcel must keep the same field order, since a Parcel carries
 * no field names.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

data class VehicleCertification(
    val vehicleBrand: String?, // 车辆品牌
    val vinCode: String?, // VIN码
    val engineNumber: String?, // 发动机号
    val vehicleColor: String? // 车辆颜色
) : Parcelable  {
    /**
     * Reads brand, VIN, engine number and color in the order writeToParcel writes them, and a
     * string written as null comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(vehicleBrand)
        out.writeString(vinCode)
        out.writeString(engineNumber)
        out.writeString(vehicleColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when it unparcels.
     */
    companion object CREATOR : Parcelable.Creator<VehicleCertification> {
        override fun createFromParcel(parcel: Parcel): VehicleCertification {
            return VehicleCertification(parcel)
        }

        override fun newArray(size: Int): Array<VehicleCertification?> {
            return arrayOfNulls(size)
        }
    }

}
