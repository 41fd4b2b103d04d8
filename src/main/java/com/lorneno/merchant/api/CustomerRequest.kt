/*
 * Request pairing a phone number with a code, built on BaseRequest.
 */
package com.lorneno.merchant.api

import com.lorneno.merchant.base.api.BaseRequest

data class CustomerRequest(
    val phone: String,
    val code: String
) : BaseRequest()
