/*
 * Request carrying an optional distributor id and a list of ids, built on BaseRequest.
 */
package com.lorneno.merchant.api

import com.lorneno.merchant.base.api.BaseRequest

data class WholesaleOrdersRequest(val distributorId: String?,
                                  val ids:List<String>): BaseRequest()
