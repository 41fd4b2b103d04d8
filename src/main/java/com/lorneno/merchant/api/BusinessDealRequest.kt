/*
 * Carries a required handled string and optional handleData as a BaseRequest.
 */
package com.lorneno.merchant.api

import com.lorneno.merchant.base.api.BaseRequest

data class BusinessDealRequest(
	val handled: String,
	val handleData: String?,
) : BaseRequest() {

}
