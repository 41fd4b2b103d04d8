/*
 * Where order follow-up is opened from, each place with its string code.
 */
package com.lorneno.merchant.model

enum class OrderFollowEntryEnum(val type: String) {
    //库存管理
    WarehouseFollow("warehouse"),
    //销售单管理
    SalesOrderFollow("sales");
}
