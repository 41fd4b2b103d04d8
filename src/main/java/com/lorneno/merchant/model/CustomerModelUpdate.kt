/*
 * Updates the customer with the given id using the same request type as adding; only a successful
 * result posts true to CustomerRefreshEvent, and the result is returned regardless.
 */
package com.lorneno.merchant.model

import com.lorneno.merchant.api.AddCustomerRequest
import com.lorneno.merchant.base.framework.InfoResult
import app.state.flags.CustomerRefreshEvent

suspend fun CustomerModel.update(id: String, addCustomerRequest: AddCustomerRequest): InfoResult<*> {
    val data = customerApi.updateCustomer(id, addCustomerRequest)
    if (data.isSuccess) {
        CustomerRefreshEvent.postValue(true)
    }
    return data
}
