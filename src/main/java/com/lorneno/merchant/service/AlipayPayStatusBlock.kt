package com.lorneno.merchant.service

import android.app.Activity
import com.alipay.sdk.app.PayTask
import app.livedata.LoadState

/**
 * The "resultStatus" string from payV2 is mapped onto LoadState values; a missing status and any
 * unlisted code both yield Idle.
 */
internal fun Activity.alipayPayStatusBlock(orderInfo: String) = PayTask(this).payV2(
    orderInfo, true
)["resultStatus"]?.let { resultStatus ->
    when (resultStatus) {
        "9000" -> LoadState.Loading
        "8000" -> LoadState.Failure
        "6004" -> LoadState.Failure
        "6002" -> LoadState.Success
        "6001" -> LoadState.Empty
        "4000" -> LoadState.Idle
        else -> LoadState.Idle
    }
} ?: LoadState.Idle
