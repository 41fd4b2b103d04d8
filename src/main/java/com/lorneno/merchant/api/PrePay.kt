package com.lorneno.merchant.api

/**
 * A VIP prepay order. The WeChat fields fill a PayReq; body is the order string handed to Alipay.
 */
data class PrePay(
    val orderId: String?,
    val prepayId: String?,
    val packageValue: String?,
    val nonceStr: String?,
    val timeStamp: String?,
    val sign: String?,
    val body: String?
)
