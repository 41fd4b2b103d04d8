package com.lorneno.merchant.api

import com.lorneno.merchant.base.api.BaseRequest

/**
 * Same type and orders as CreateOrderRequest, without the address.
 */
data class PreviewOrderRequest(val type: String, val wholesaleOrders: List<WholesaleOrdersRequest>) : BaseRequest()
