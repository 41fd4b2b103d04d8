/*
 * Request for adding equipment, where equipmentName defaults to equipmentCode when omitted.
 */
package com.lorneno.merchant.api

import com.lorneno.merchant.base.api.BaseRequest

data class AddEquipmentRequest(
    val equipmentCode: String, val equipmentName: String = equipmentCode
) : BaseRequest()
