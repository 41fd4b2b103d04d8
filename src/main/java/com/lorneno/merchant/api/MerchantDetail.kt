/*
 * Holds one merchant's profile, business registration, bank account details, authorized brands and
 * consumption figures, and flattens them into an Android Parcel so the object can be passed
 * between components. writeToParcel writes the fields in constructor order, and
 * MerchantDetailCreator, exposed through CREATOR, reads them back in that same order to rebuild
 * the object. A Parcel carries no field names, so the writer and the reader must always change
 * together.
 */
package com.lorneno.merchant.api

import android.os.Parcel
import android.os.Parcelable

/**
 * Every text field may be null, while isSelf and the consumption totals are non-null primitives
 * written as plain ints and doubles.
 */
data class MerchantDetail(
    val id: String?,
    val distributorId: String?,
    val parentDistributorId: String?, //父经销商
    val salesUserId: String?, //业务员
    val salesUserName: String?,
    val merchantName: String?,
    val account: String?,
    val contactNumber: String?,
    val provinceCode: String?,
    val province: String?,
    val cityCode: String?,
    val city: String?,
    val areaCode: String?,
    val area: String?,
    val address: String?,
    val businessLicense: String?, //营业执照
    val accountOpeningLicense: String?, //开户许可证
    /** 工商信息 */
    val businessName: String?,
    val businessType: String?,
    val unifiedCreditSocialCode: String?, //统一社会信用代码
    val legalPerson: String?,
    val residence: String?, //住所
    val registeredCapital: String?, //注册资本
    val incorporationDate: String?, //成立日期
    val businessTerm: String?, //营业期限
    val businessScope: String?,
    /** 银行开户信息 */
    val lbBusinessName: String?, //商户名称
    val lbLegalPerson: String?, //商户法人
    val licenseAccount: String?,
    val licenseBank: String?,
    val approvalNo: String?, //核准号
    val licenseNo: String?,
    val tags: String?,
    val isSelf: Boolean,
    /** 授权品牌 */
    val authBrands: List<AuthBrand>?,

    // 累计消费数量
    val consumptionNumber: Int,
    // 累计消费金额
    val consumptionAmount: Double,
    // 最近一次消费金额
    val recentConsumptionAmount: Double,
    // 平均消费金额
    val averageConsumptionAmount: Double,

    val quotationNumber: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MerchantDetail> = MerchantDetailCreator()
    }

    /**
     * Returns 0 because no file descriptors are written, so there are no special content flags to
     * report.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(id)
            writeString(distributorId)
            writeString(parentDistributorId)
            writeString(salesUserId)
            writeString(salesUserName)
            writeString(merchantName)
            writeString(account)
            writeString(contactNumber)
            writeString(provinceCode)
            writeString(province)
            writeString(cityCode)
            writeString(city)
            writeString(areaCode)
            writeString(area)
            writeString(address)
            writeString(businessLicense)
            writeString(accountOpeningLicense)
            writeString(businessName)
            writeString(businessType)
            writeString(unifiedCreditSocialCode)
            writeString(legalPerson)
            writeString(residence)
            writeString(registeredCapital)
            writeString(incorporationDate)
            writeString(businessTerm)
            writeString(businessScope)
            writeString(lbBusinessName)
            writeString(lbLegalPerson)
            writeString(licenseAccount)
            writeString(licenseBank)
            writeString(approvalNo)
            writeString(licenseNo)
            writeString(tags)
            // The Boolean is encoded as 1 or 0, and the creator reads any nonzero int back as
            // true.
            writeInt(if (isSelf) 1 else 0)
            // A presence flag comes before the list so that null and empty stay distinct: null
            // writes only 0, an empty list writes 1 then 0, and two brands write 1, then 2, then
            // each brand's own data.
            authBrands?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { item -> item.writeToParcel(dest, flags) }
            } ?: writeInt(0)
            // These trailing primitives must stay after the brand list, because the reader reaches
            // them only after it has consumed every brand.
            writeInt(consumptionNumber)
            writeDouble(consumptionAmount)
            writeDouble(recentConsumptionAmount)
            writeDouble(averageConsumptionAmount)
            writeInt(quotationNumber)
        }
    }
}
