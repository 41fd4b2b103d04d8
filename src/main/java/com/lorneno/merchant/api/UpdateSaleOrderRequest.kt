/*
 * Request with order type, merchant id, phone and a list of OrderRequest entries, where source and
 * goodsCategory may be null.
 */
package com.lorneno.merchant.api

import com.lorneno.merchant.base.api.BaseRequest

data class UpdateSaleOrderRequest(
    val orderType: String,
    val merchantId: String,
    val phone: String,
    val source: String?,
    val goodsCategory: String?,
    val retailOrders: List<OrderRequest>
) : BaseRequest()
