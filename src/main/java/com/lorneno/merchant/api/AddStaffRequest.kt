/*
 * Immutable BaseRequest payload for adding staff; every field is non-null.
 */
package com.lorneno.merchant.api

import com.lorneno.merchant.base.api.BaseRequest

data class AddStaffRequest(
    val account: String,//员工账号
    val roleId: String,//员工角色Id
    val fullName: String//员工姓名
) : BaseRequest()
