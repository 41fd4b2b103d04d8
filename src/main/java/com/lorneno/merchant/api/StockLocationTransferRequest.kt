package com.lorneno.merchant.api

import com.lorneno.merchant.base.api.BaseRequest

/**
 * Moves one stock unit to another warehouse location.
 */
data class StockLocationTransferRequest(val stockId: String, val toLocationId: String) : BaseRequest()
