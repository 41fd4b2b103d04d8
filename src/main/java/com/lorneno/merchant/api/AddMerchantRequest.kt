package com.lorneno.merchant.api

import com.lorneno.merchant.base.api.BaseRequest

/**
 * Request body for adding a merchant; only merchantName and contactNumber are required, every
 * other field may be null. Each region is sent both as a code and as a name, so provinceCode and
 * province should describe the same place. Licence details, capital and dates are plain strings
 * passed through unparsed. As a data class it gets value equality and copy from these fields.
 */
data class AddMerchantRequest(
    val merchantName: String,//商户名称
    val account: String?,
    val contactNumber: String, //电话
    val provinceCode: String?,//省
    val province: String?,//省
    val cityCode: String?,//市
    val city: String?,//市
    val areaCode: String?,//区
    val area: String?,//区
    val address: String?,//地址
    val tags: String?, //标签
    val businessLicense: String?,//营业执照
    val accountOpeningLicense: String?,//开户许可证
    val businessName: String?,//企业名称
    val businessType: String?,//企业类型
    val unifiedCreditSocialCode: String?,//统一信用代码证
    val legalPerson: String?,//法定代表人
    val residence: String?,//住所
    val registeredCapital: String?,//注册资本
    val incorporationDate: String?,//成立日期
    val businessTerm: String?,//营业期限
    val businessScope: String?,//经营范围
    val lbBusinessName: String?,//商户名称
    val lbLegalPerson: String?,//经营者
    val licenseAccount: String?,//对公账号
    val licenseBank: String?,//开户银行
    val approvalNo: String?,//批准文号
    val licenseNo: String?,//经营许可证
    val authBrands: List<AuthBrand>?//品牌列表
) : BaseRequest()
