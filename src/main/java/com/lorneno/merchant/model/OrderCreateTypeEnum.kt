/*
 * How an order was placed, with the string code for each way.
 */
package com.lorneno.merchant.model

enum class OrderCreateTypeEnum(val type: String) {
    /**
     * 直接下单
     */
    Direct("direct"),

    /**
     * 购物车下单
     */
    Cart("cart"),
}
