/*
 * Request carrying a merchant id, a spec code and a number, built on BaseRequest.
 */
package com.lorneno.merchant.api

import com.lorneno.merchant.base.api.BaseRequest

data class UpdateCartRequest(
    val merchantId: String,
    val specCode: String,
    val number: Int,
) : BaseRequest()
