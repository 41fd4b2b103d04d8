/*
 * Returns the customer owner result directly, posting no refresh event.
 */
package com.lorneno.merchant.model

import com.lorneno.merchant.base.framework.InfoResult

suspend fun CustomerModel.queryOwner(): InfoResult<*> {
    return customerApi.getCustomerOwner()
}
