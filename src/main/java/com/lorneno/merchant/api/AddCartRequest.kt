/*
 * Carries a merchant, a spec code and a quantity for a request.
 */
package com.lorneno.merchant.api

import com.lorneno.merchant.base.api.BaseRequest

data class AddCartRequest(
    val merchantId: String,
    val specCode: String,
    val number: Int,
) : BaseRequest()
