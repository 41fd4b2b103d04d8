/*
 * Holds one fault image URL as a serializable BaseRequest.
 */
package com.lorneno.merchant.api

import com.lorneno.merchant.base.api.BaseRequest
import java.io.Serializable

data class FaultImage(
    val url: String
) : BaseRequest(), Serializable
