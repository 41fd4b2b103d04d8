/*
 * Request carrying only one required goods stock code.
 */
package com.lorneno.merchant.api

import com.lorneno.merchant.base.api.BaseRequest

data class StockOutCarRequest(val goodsStockCode: String) : BaseRequest()
