/*
 * Serializable record of one fault: accessory, duty and solution codes with their display text,
 * quantity, description and images.
 */
package com.lorneno.merchant.api

import com.lorneno.merchant.base.api.BaseRequest
import java.io.Serializable

data class Faults(
    var accessoryCode: String?,   //配件编码
    var accessoryName: String?,   //配件名称
    var dutyType: String?,   //责任属性
    var dutyTypeShow: String?,   //责任属性
    var quantity: Int,   //配件数量
    var solutionType: String?,   //故障处理
    var solutionTypeShow: String?,   //故障处理
    var faultDesc: String?,   //故障描述
    var images: ArrayList<FaultImage>?   //故障图片
) : BaseRequest(), Serializable {
    /**
     * Fills every string with an empty value and sets quantity to 0; images stays null until it is
     * assigned.
     */
    constructor() : this("", "", "", "", 0, "", "", "", null)
}
