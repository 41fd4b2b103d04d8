/*
 * Immutable BaseRequest payload for adding a sale order.
 */
package com.lorneno.merchant.api

import com.lorneno.merchant.base.api.BaseRequest

/**
 * Only quote id, source and goods category accept null.
 */
data class AddSaleOrderRequest(
    val onlineQuoteId: String?,//报价单id
    val orderType: String,//订单类型
    val merchantId: String,//商户ID
    val phone: String,//客户电话
    val source: String?,//货源
    val goodsCategory: String?,//商品类别
    val retailOrders: List<OrderRequest>
) : BaseRequest()
