/*
 * Request body for creating an order directly: one merchant and phone, with one or more retail
 * orders.
 */
package com.lorneno.merchant.api

import com.lorneno.merchant.base.api.BaseRequest

data class DirectCreateOrderRequest(
    val orderType: String,
    val merchantId: String,
    val phone: String,
    val retailOrders: MutableList<DirectRetailOrderRequest>,
) :BaseRequest()
