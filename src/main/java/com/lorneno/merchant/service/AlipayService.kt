/*
 * A ViewModel that starts the Alipay payment in a coroutine of viewModelScope, which is cancelled
 * when the ViewModel is cleared.
 */
package com.lorneno.merchant.service

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Runs an Alipay payment for the screen; the mapped result is posted to StateEventLiveData.
 */
class AlipayService : ViewModel() {

    fun pay(orderInfo: String?, activity: Activity) {
        viewModelScope.launch {
            // A null order string is passed on as empty.
            activity.alipayPayBlock(orderInfo.orEmpty())
        }
    }
}
