package com.lorneno.merchant.api

import com.lorneno.merchant.base.api.BaseRequest

/**
 * The ids of pending stock-in or stock-out records to confirm or delete.
 */
data class StockIdsRequest(val ids: List<String>) : BaseRequest()
