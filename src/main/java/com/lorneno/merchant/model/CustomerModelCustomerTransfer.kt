/*
 * Hands a customer over through turnOverCustomer; a successful result posts true to
 * CustomerRefreshEvent, and the result is returned whether or not it succeeded.
 */
package com.lorneno.merchant.model

import com.lorneno.merchant.api.CustomerTransferRequest
import com.lorneno.merchant.base.framework.InfoResult
import app.state.flags.CustomerRefreshEvent

suspend fun CustomerModel.customerTransfer(request: CustomerTransferRequest): InfoResult<*> {
    val data = customerApi.turnOverCustomer(request)
    if (data.isSuccess) {
        CustomerRefreshEvent.postValue(true)
    }
    return data
}
