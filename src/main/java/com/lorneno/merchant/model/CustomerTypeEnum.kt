/*
 * Lists the customer kinds, retail or wholesale, each with a lowercase state code and a Chinese
 * label.
 */
package com.lorneno.merchant.model

/**
 * 客户类型
 */
enum class CustomerTypeEnum(val state: String, val desc: String) {
    /**
     * 零售客户
     */
    Retail("retail", "零售客户"),

    /**
     * 批发客户
     */
    Wholesale("wholesale", "批发客户");

    companion object
}
