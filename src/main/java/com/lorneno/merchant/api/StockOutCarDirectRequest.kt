/*
 * Request naming an order and one goods stock code, both required.
 */
package com.lorneno.merchant.api

import com.lorneno.merchant.base.api.BaseRequest

data class StockOutCarDirectRequest(
    val orderId: String,
    val goodsStockCode: String
) : BaseRequest()
