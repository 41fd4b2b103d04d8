/*
 * Request pairing a goods stock code with a vin, each optional.
 */
package com.lorneno.merchant.api

import com.lorneno.merchant.base.api.BaseRequest

data class StockOutCarBindRequest(
    val goodsStockCode: String? = null,
    val vin: String? = null
) : BaseRequest()
