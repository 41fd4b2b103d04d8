package com.lorneno.merchant.api

import com.lorneno.merchant.base.api.BaseRequest

/**
 * A scanned stock code waiting to be put in at locationId.
 */
data class StockInCar(val goodsStockCode: String, val locationId: String) : BaseRequest()
