package com.lorneno.merchant.api

import com.lorneno.merchant.base.api.BaseRequest

/**
 * Request body for a SanBao record. Nullability does not match the existing required notes:
 * engineNo, roadType and other unmarked fields are still non-null, so callers must pass a value,
 * possibly empty.
 */
data class AddSanBaoRequest(
    val customerId: String,//  用户id,必填
    val customerName: String?,  // 用户姓名
    val phone: String,  // 电话号码
    val postalCode: String,// 邮政编码,必填
    val provinceCode: String?,  // 省编码
    val province: String?,  // 省
    val cityCode: String?,  // 市编码
    val city: String?,  // 市
    val areaCode: String?,  // 区编码
    val area: String?,  // 区
    val address: String,    // 详细地址
    val motorModel: String, // 电机型号,必填
    val brandId: String,    // 品牌id,必填
    val vin: String,  // vin码,必填
    val engineNo: String,   // 发动机号
    val purchaseTime: String,   // 购车时间 ,必填
    val mileage: String,        // 行驶路程,必填
    val roadType: String, // 路况
    val weatherType: String,   // 天气
    val speedType: String,    // 车速
    val useType: String,  //用途
    val isSubmit: Boolean,
    val faults: List<Faults>    // 故障
) : BaseRequest()
