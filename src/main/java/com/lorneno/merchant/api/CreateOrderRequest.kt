/*
 * Request for creating an order at one address, grouping wholesale order entries.
 */
package com.lorneno.merchant.api

import com.lorneno.merchant.base.api.BaseRequest

data class CreateOrderRequest(
    val addressId: String,
    val type: String,
    val wholesaleOrders: List<WholesaleOrdersRequest>,
) : BaseRequest() {
}
