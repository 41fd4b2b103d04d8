/*
 * Request carrying an optional reject remark, built on BaseRequest.
 */
package com.lorneno.merchant.api

import com.lorneno.merchant.base.api.BaseRequest

data class OrderRejectRequest(
    val remark: String?
) : BaseRequest() {

}
