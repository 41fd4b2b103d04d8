package com.lorneno.merchant.api

import com.lorneno.merchant.base.api.BaseRequest

/**
 * Holds only the image url for a fault.
 */
data class FaultImage(
    val url: String
) : BaseRequest()
