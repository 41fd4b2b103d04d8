/*
 * Carries a required order id plus an optional cancel type and reason.
 */
package com.lorneno.merchant.api

import com.lorneno.merchant.base.api.BaseRequest

data class CancelOrderRequest(
	val orderId: String,
	val cancelType: String?,
	val cancelReason: String?,
) : BaseRequest() {

}
