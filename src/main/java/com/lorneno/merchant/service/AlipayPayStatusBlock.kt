package com.lorneno.merchant.service

import android.app.Activity
import com.alipay.sdk.app.PayTask
import app.livedata.LoadState

/**
 * The "resultStatus" string from payV2 is mapped onto LoadState values: 9000 (paid) is Success and
 * 8000/6004 (still processing) Loading, both to be checked with the server; 6001 (the user
 * cancelled) is Empty; 4000, 6002, a missing status and any unlisted code are Failure.
 */
internal fun Activity.alipayPayStatusBlock(orderInfo: String) = PayTask(this).payV2(
    orderInfo, true
)["resultStatus"]?.let { resultStatus ->
    when (resultStatus) {
        "9000" -> LoadState.Success
        "8000" -> LoadState.Loading
        "6004" -> LoadState.Loading
        "6002" -> LoadState.Failure
        "6001" -> LoadState.Empty
        "4000" -> LoadState.Failure
        else -> LoadState.Failure
    }
} ?: LoadState.Failure
