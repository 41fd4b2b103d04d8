/*
 * Lists the discount kinds, keyed by the string codes "1" and "2", with descRes holding the label
 * text itself.
 */
package com.lorneno.merchant.model

import android.annotation.SuppressLint
import androidx.annotation.StringRes

/**
 * 折扣类型
 */
@SuppressLint("ResourceType")

enum class DiscountTypeEnum(val type: String,
                            @StringRes val descRes: String) {
    /**
     * 直减
     */
    DirectReduction("1", "直减"),
    /**
     * 折扣
     */
    Discount("2", "折扣");

    companion object {
        /**
         * Compares type strings exactly, so "1" finds DirectReduction, while null, " 1" or any
         * unlisted code gives null.
         */
        fun findByType(type: String?): DiscountTypeEnum? {
            for (value in values()) {
                if (value.type == type) {
                    return value
                }
            }
            return null
        }
    }
}
