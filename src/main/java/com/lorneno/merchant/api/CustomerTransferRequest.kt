/*
 * Request carrying a list of ids with a sales user's id and name, all nullable.
 */
package com.lorneno.merchant.api

import com.lorneno.merchant.base.api.BaseRequest

data class CustomerTransferRequest(
    val ids: List<String>?,
    val salesUserId: String?,
    val salesUserName: String?
) : BaseRequest()
