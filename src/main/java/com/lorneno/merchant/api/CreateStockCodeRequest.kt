/*
 * Request wrapping a list of stock code items sent together.
 */
package com.lorneno.merchant.api

import com.lorneno.merchant.base.api.BaseRequest

data class CreateStockCodeRequest(
    val items: List<CreateStockCode>,
) : BaseRequest()
