/*
 * Maps sale status codes 0 and 1 to display labels.
 */
package com.lorneno.merchant.model

enum class StockOrderSaleType(val type: Int, val descRes: String) {
    NoSold(0, "未售"),
    Sold(1, "已售"),

}
