/*
 * Lists the distributor kinds (factory, agent and retailer), each pairing a lowercase state code
 * with a Chinese display label.
 */
package com.lorneno.merchant.model

import android.annotation.SuppressLint

@SuppressLint("ResourceType")
enum class DistributorTypeEnum(val state:String, val desc: String) {
    /**
     * 主机厂
     */
    Factory("factory", "主机厂"),

    /**
     * 代理商
     */
    Agent("agent", "代理商"),
    /**
     * 零售商
     */
    Distributor("distributor", "零售商");

    companion object
}
