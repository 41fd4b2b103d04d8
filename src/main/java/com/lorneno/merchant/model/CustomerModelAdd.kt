/*
 * Adds a customer through customerApi and, only when the call succeeds, posts true to
 * CustomerRefreshEvent; the result is returned either way.
 */
package com.lorneno.merchant.model

import com.lorneno.merchant.api.AddCustomerRequest
import com.lorneno.merchant.base.framework.InfoResult
import app.state.flags.CustomerRefreshEvent

suspend fun CustomerModel.add(body: AddCustomerRequest): InfoResult<*> {
    val data = customerApi.addCustomer(body)
    if (data.isSuccess) {
        CustomerRefreshEvent.postValue(true)
    }
    return data
}
