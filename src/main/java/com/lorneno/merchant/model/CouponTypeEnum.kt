/*
 * Lists the coupon kinds, each pairing a lowercase state code with a Chinese display label.
 */
package com.lorneno.merchant.model

enum class CouponTypeEnum(val state: String, val desc: String) {
    /**
     * 抵扣券
     */
    Deduction("deduction", "抵扣券"),

    /**
     * 兑换券
     */
    Exchange("exchange", "兑换券");

    companion object
}
