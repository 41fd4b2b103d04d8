/*
 * Pairs each stock operation's string key with its display label.
 */
package com.lorneno.merchant.model

/**
 * 库存操作
 */
enum class StockOperationEnum(val type: String, val descRes: String) {

    WH("warehousing", "入库"),// 入库操作
    OB("outbound", "出库"),// 出库操作
}
