package com.lorneno.merchant.api

/**
 * One stock unit, or one stock flow record (stockType StockFlowingWaterStateEnum.state).
 * categoryId is mutable because the distribution list tags each record with its query's category.
 */
data class StockList(
    val id: String?,
    val state: String?,                // StockTypeEnum.state
    var categoryId: String?,
    val goodsName: String?,
    val stockNoShow: String?,          // 库存码
    var stockType: String?,
    val streamType: String?,           // SaleOrderTypeEnum.state
    val inTime: String?,
    val outTime: String?,
    val stockAge: Int,                 // 库龄(天)
    val sales: String?,
    val operationName: String?,
    val supplier: String?,
    val customerName: String?,
    val inPrice: Double,
    val outPrice: Double
)
