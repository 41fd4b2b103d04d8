/*
 * Request holding an origin id and a new id, built on BaseRequest.
 */
package com.lorneno.merchant.api

import com.lorneno.merchant.base.api.BaseRequest

data class TransferWarehouseLocationRequest(
    val originId: String,
    val newId: String,
) : BaseRequest()
