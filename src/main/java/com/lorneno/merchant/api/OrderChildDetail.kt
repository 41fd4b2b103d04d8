package com.lorneno.merchant.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 订单子详情
 */
@Parcelize
data class OrderChildDetail(
    val id: String,
    val type: String,
    val orderId: String?,
    val orderNo: String?,
    val orderType: String?,
    val quoteId: String,
    val distributorId: String,
    val goodsCategory: String,
    val discountType: String,
    val discountAmount: Double,
    val discount: Double,
    val amount: Double,
    private val receivableAmount: Double?,
    private val payAmount: Double?,
    val totalNum: Int,
    val state: String?,
    val drivingTestFee: Double,
    val bareCarPrice: Double,
    val taxesFee: Double,
    val insuranceExpensesFee: Double,
    val insuranceAgencyFee: Double,
    val temporaryLicensingAgencyFee: Double,
    val licensingAgencyFee: Double,
    val otherFee: Double,
    val workingHours: Double,
    val workingHoursPrice: Double,
    val workingHoursAmount: Double,
    val items: List<OrderGoodsItem>,
    val businesses: List<BusinessesResponse>?,
    val rejectReason: String?
) : Parcelable {
    // Falls back to the receivable amount when no pay amount is set
    fun getPayAmount(): Double = payAmount ?: receivableAmount ?: 0.0
}
