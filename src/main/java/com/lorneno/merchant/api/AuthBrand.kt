/*
 * Parcelable data class holding one brand authorization record as eighteen strings, passed between
 * Android components through a Parcel. The secondary constructors fill every field they don't take
 * with empty strings. writeToParcel and CREATOR.createFromParcel must handle the fields in the
 * same fixed order, which matches the primary constructor.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

data class AuthBrand(val id: String?, //经销商品牌授权ID
                     val distributorId: String, //经销商ID
                     val parentDistributorId: String?, //上级经销商ID
                     val merchantId: String, //商家ID
                     val brandId: String?, //	品牌ID
                     val logo: String?, //	品牌logo
                     val provinceCode: String?, //	授权省区编码
                     val brandName: String?, //	品牌名称
                     val province: String?, //	授权省区
                     val cityCode: String?, //	授权城市编码
                     val city: String?, //	授权城市
                     val areaCode: String?, //	授权县区编码
                     val area: String?, //	授权县区
                     val authTimeBegin: String?, //	授权开始时间
                     val authTimeEnd: String?, //	授权结束时间
                     val status: String?, //	授权状态
                     val authTime: String?, //	授权时间
                     val cancelTime: String?
) : Parcelable {

    /**
     * Every field is set to "", so the non-null distributorId and merchantId are empty strings
     * rather than null.
     */
    constructor() : this("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "")

    /**
     * Only brandId is set, in the fifth slot of the primary constructor, and all other fields are
     * "".
     */
    constructor(brandId: String?) : this("", "", "", "", brandId, "", "", "", "", "", "", "", "", "", "", "", "", "")

    /**
     * The parameter order differs from the primary constructor. For example, brandName is the
     * second argument here but goes into the eighth slot, after provinceCode. status and
     * cancelTime are set to "".
     */
    constructor(
        brandId: String?, brandName: String?, logo: String?, provinceCode: String?, province: String?,
        cityCode: String?, city: String?, areaCode: String?, area: String?, authTimeBegin: String?,
        authTimeEnd: String?, authTime: String?
    ) : this(
        "", "", "", "", brandId, logo, provinceCode, brandName, province, cityCode, city, areaCode, area,
        authTimeBegin, authTimeEnd, "", authTime, ""
    )

    /**
     * Android finds the object that recreates AuthBrand by the name CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<AuthBrand> {
        override fun createFromParcel(parcel: Parcel): AuthBrand = parcel.run {
            // The eighteen reads follow the writeToParcel order. The !! on the second and fourth
            // reads matches the non-null distributorId and merchantId, which are always written as
            // non-null strings.
            AuthBrand(
                readString(), readString()!!, readString(), readString()!!, readString(),
                readString(), readString(), readString(), readString(), readString(),
                readString(), readString(), readString(), readString(), readString(),
                readString(), readString(), readString()
            )
        }

        override fun newArray(size: Int): Array<AuthBrand?> = arrayOfNulls(size)
    }

    /**
     * Zero, because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * Adding or moving a field means changing both this sequence and createFromParcel at the same
     * position. Otherwise values shift into the wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(distributorId)
        dest.writeString(parentDistributorId)
        dest.writeString(merchantId)
        dest.writeString(brandId)
        dest.writeString(logo)
        dest.writeString(provinceCode)
        dest.writeString(brandName)
        dest.writeString(province)
        dest.writeString(cityCode)
        dest.writeString(city)
        dest.writeString(areaCode)
        dest.writeString(area)
        dest.writeString(authTimeBegin)
        dest.writeString(authTimeEnd)
        dest.writeString(status)
        dest.writeString(authTime)
        dest.writeString(cancelTime)
    }
}
