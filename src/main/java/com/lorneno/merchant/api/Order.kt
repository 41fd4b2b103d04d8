/*
 * Holds one order's number, state, amounts and goods lines, and can be passed between Android
 * components as a Parcelable.
 */
package com.lorneno.merchant.api

import android.os.Parcelable

import com.lorneno.merchant.model.BillingTypeEnum

import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only the constructor properties, so isParentOrder is recomputed from type and
 * orderType on each read.
 */
@Parcelize
data class Order(
    val id: String,
    val state: String,
    val orderNo: String,
    val totalNum: Int,
    val orderTime: String,
    val amount: Double,
    val discountAmount: Double?,
    val payAmount: Double,
    val items: List<OrderGoods>,
    val type: String?,
    val orderType: String?,
) : Parcelable {
    // 是否是父订单
    val isParentOrder get() = type == BillingTypeEnum.RetailOrder.state && orderType == BillingTypeEnum.SaleBilling.state
}
