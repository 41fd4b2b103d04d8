package com.lorneno.merchant.api

import com.lorneno.merchant.base.api.BaseRequest

/**
 * 创建仓库储位参数
 * @param locationName 储位名称
 */
data class AddWarehouseLocationRequest(
    val locationName: String
) : BaseRequest()
