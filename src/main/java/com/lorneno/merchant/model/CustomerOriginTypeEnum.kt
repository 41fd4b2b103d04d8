/*
 * Lists where a customer came from, pairing each lowercase state code with a Chinese label and
 * offering a lookup from code to constant.
 */
package com.lorneno.merchant.model

import android.annotation.SuppressLint

/**
 * 客户来源
 */
@SuppressLint("ResourceType")
enum class CustomerOriginTypeEnum(val state: String, val desc: String) {
    /**
     * 自然到店
     */
    Arrival("arrival", "自然到店"),

    /**
     * 抖音
     */
    Tiktok("tiktok", "抖音"),

    /**
     * 小红书
     */
    RedBook("redbook", "小红书"),
    /**
     * 摩托范
     */
    MotoFine("motofine", "摩托范"),
    /**
     * 微信
     */
    Wechat("wechat", "微信"),

    CloudMoto("cloudmoto", "蓝途");

    companion object {
        /**
         * Scans values in declaration order and returns the first exact match on state. A null,
         * unknown or differently cased code gives null.
         */
        fun findByState(state: String?): CustomerOriginTypeEnum? {
            for (value in values()) {
                if (value.state == state) {
                    return value
                }
            }
            return null
        }
    }
}
