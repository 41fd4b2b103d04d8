/*
 * Carries a new address for a request; only city and region may be null.
 */
package com.lorneno.merchant.api

import com.lorneno.merchant.base.api.BaseRequest

data class AddAddressRequest(
    val province: String,
    val city: String?,
    val region: String?,
    val address: String,
    val phone: String,
    val receiver: String,
    val isDefault: Boolean,
) : BaseRequest()
