package com.lorneno.merchant.api

/**
 * One row of the retail and after-sales order list. type is SaleOrderTypeEnum.state.
 */
data class RetailOrderListResponse(
    val orderId: String?,
    val orderNo: String?,
    val type: String,
    val state: String?,
    val orderTime: String?,
    val merchantName: String?,
    val merchantContactNumber: String?,
    val distributorName: String?,      // 创建人
    val totalNum: Int,
    val amount: Double,                // 零售金额
    val discountAmount: Double,        // 优惠金额
    val payAmount: Double,             // 实付金额
    val items: List<OrderGoods>
)
