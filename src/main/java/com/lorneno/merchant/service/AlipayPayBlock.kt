package com.lorneno.merchant.service

import android.app.Activity
import com.lorneno.merchant.livedata.PayResultLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun Activity.alipayPayBlock(orderInfo: String) {
    // The payment call blocks, so it runs off the main thread; only the mapped result is posted.
    PayResultLiveData.post(withContext(Dispatchers.Default) {
        alipayPayStatusBlock(orderInfo)
    })
}
