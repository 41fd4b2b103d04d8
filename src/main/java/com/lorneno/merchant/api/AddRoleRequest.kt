/*
 * Request data for adding a role: required name, optional remark and menuIds.
 */
package com.lorneno.merchant.api

import com.lorneno.merchant.base.api.BaseRequest

data class AddRoleRequest(
    val roleName: String,//角色名称
    val remark: String?,
    val menuIds: String? //权限列表
) :
    BaseRequest()
