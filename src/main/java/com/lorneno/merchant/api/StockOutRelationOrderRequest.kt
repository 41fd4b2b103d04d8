/*
 * Request linking the listed ids to an order and a customer; every field except ids may be null.
 */
package com.lorneno.merchant.api

import com.lorneno.merchant.base.api.BaseRequest

data class StockOutRelationOrderRequest(
    val ids: List<String>,
    val customerId: String?,
    val linkOrderNo: String?,
    val orderId: String?,
    val customerName: String?,
    val customerPhone: String?,
    val customerSex: String?,
) : BaseRequest()
