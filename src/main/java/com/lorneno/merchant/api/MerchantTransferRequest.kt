/*
 * Request data pairing a list of merchant ids with a sales user's id and name.
 */
package com.lorneno.merchant.api

import com.lorneno.merchant.base.api.BaseRequest

data class MerchantTransferRequest(
    val merchantIds: List<String>?,
    val salesUserId: String?,
    val salesUserName: String?
) : BaseRequest()
