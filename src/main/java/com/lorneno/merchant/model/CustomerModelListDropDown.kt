/*
 * Returns drop-down customer entries matching name, without posting any refresh event.
 */
package com.lorneno.merchant.model

import com.lorneno.merchant.base.framework.InfoResult

suspend fun CustomerModel.listDropDown(name: String): InfoResult<*> {
    return customerApi.getCustomerDropDown(name)
}
