/*
 * Request holding a non-null list of cart ids, built on BaseRequest.
 */
package com.lorneno.merchant.api

import com.lorneno.merchant.base.api.BaseRequest

data class DeleteCartBatchRequest(
    val cartIds: List<String>
) : BaseRequest()
