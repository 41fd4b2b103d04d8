/*
 * Request carrying a url, time window and form as non-null strings.
 */
package com.lorneno.merchant.api

import com.lorneno.merchant.base.api.BaseRequest

data class AdvertiseAdRequest(
    val url: String,
    val startTime: String,
    val endTime: String,
    val form: String
) : BaseRequest()
