/*
 * Nullable invoice fields sent as a BaseRequest; only invoiceUrl can change after construction.
 */
package com.lorneno.merchant.api

import com.lorneno.merchant.base.api.BaseRequest

data class InvoiceRequest(
    val vinCode: String?,
    val invoiceNumber: String?,
    val engineNumber: String?,
    val invoiceDate: String?,
    val purchaserName: String?,
    var invoiceUrl: String?
) : BaseRequest()
