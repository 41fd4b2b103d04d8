/*
 * Request body for editing a member's remark and description; either may be null.
 */
package com.lorneno.merchant.api

import com.lorneno.merchant.base.api.BaseRequest

data class EditMemberRequest (
    val remark: String?,
    val memberDescribe: String?,
) :BaseRequest()
