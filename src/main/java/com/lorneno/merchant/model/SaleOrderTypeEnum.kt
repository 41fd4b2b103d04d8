/*
 * Sale order types, each pairing a string code with a Chinese label.
 */
package com.lorneno.merchant.model

enum class SaleOrderTypeEnum(val state:String, val desc:String) {
    RetailOrder("retailOrder", "零售订单"),// 订单类型
    WholesaleOrder("wholesaleOrder", "批发订单"),// 订单类型
    // 同一级别的放在上一行
    ;

    companion object
}
