/*
 * One order line: optional spec code, a quantity and its stock codes.
 */
package com.lorneno.merchant.api

import com.lorneno.merchant.base.api.BaseRequest

data class DirectRetailOrderItemRequest (
    val specCode: String?,
    val number: Int,
    val goodsStockCode: List<String>,
) :BaseRequest()
