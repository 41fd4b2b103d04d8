/*
 * Runs the blocking Alipay payment off the main thread and posts its LoadState to
 * StateEventLiveData.
 */
package com.lorneno.merchant.service

import android.app.Activity
import app.livedata.StateEventLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun Activity.alipayPayBlock(orderInfo: String) {
    StateEventLiveData.postValue(withContext(Dispatchers.Default) {
        alipayPayStatusBlock(orderInfo)
    })
}
