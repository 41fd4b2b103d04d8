/*
 * One retail order within a direct create request: discount type, amount and rate, optional item
 * lines, string invoice values, and invoice details keyed by string.
 */
package com.lorneno.merchant.api

import com.lorneno.merchant.base.api.BaseRequest

data class DirectRetailOrderRequest(
    val goodsCategory: String?,
    val discountType: String?,
    val discountAmount: Double,
    val discount: Double,
    val items: MutableList<DirectRetailOrderItemRequest>?,
    val invoices: MutableMap<String, String>?,
    val invoiceDetails: HashMap<String, InvoiceRequest>?,

):BaseRequest()
