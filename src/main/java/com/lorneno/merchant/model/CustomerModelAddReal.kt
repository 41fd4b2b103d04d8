/*
 * Adds a real customer via addRealCustomer, posting true to CustomerRefreshEvent only on success
 * and returning the result in every case.
 */
package com.lorneno.merchant.model

import com.lorneno.merchant.api.AddCustomerRequest
import com.lorneno.merchant.base.framework.InfoResult
import app.state.flags.CustomerRefreshEvent

suspend fun CustomerModel.addReal(body: AddCustomerRequest): InfoResult<*> {
    val data = customerApi.addRealCustomer(body)
    if (data.isSuccess) {
        CustomerRefreshEvent.postValue(true)
    }
    return data
}
