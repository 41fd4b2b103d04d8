package com.lorneno.merchant.api

import com.lorneno.merchant.base.api.BaseRequest

/**
 * 接单请求
 */
data class ReceiveOrderRequest(
    //订单id
    val orderId: String,
    //子订单id
    val itemIds: List<String>,
) : BaseRequest()
