/*
 * Runs API calls on viewModelScope and posts their InfoResult to LiveData. Any thrown Exception is
 * turned into an InfoResult with code "-1" and a readable message. launch can pass the first
 * result to resultHandler, which may cause the call to run once more. runRequest is the suspending
 * form, which posts the result and also returns it. The companion holds a base URL chosen by build
 * type and a debug flag.
 */
package com.lorneno.merchant.base.api

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.AppGlobals
import app.convert.ApiClient
import app.convert.Transformer

import app.util2.AppUtils
import app.util2.Logger

import com.lorneno.merchant.base.framework.InfoResult

import kotlinx.coroutines.launch

open class AppModel : ApiClient(null) {

    companion object {
        /**
         * Picked from AppUtils.isDebug when the class loads. It is a var, so it can be reassigned
         * later.
         */
        var baseUrl: String =
            if (AppUtils.isDebug()) "https://dev-gateway.shop.example" else "https://api.shop.example"

        var debugMode = false
    }

    /**
     * When null, launch posts the first result unchanged.
     */
    var resultHandler: Transformer<InfoResult<*>, InfoResult<*>>? = null

    fun launch(
        liveData: MutableLiveData<*>,
        api: suspend () -> InfoResult<*>?
    ) {
        viewModelScope.launch {
            var value: InfoResult<*>? = try {
                val result = api()
                val handler = this@AppModel.resultHandler
                // For example, if the handler accepts the result and admits the value from
                // takeNext, api runs a second time. Its result replaces the first one unless it is
                // null.
                when {
                    handler == null -> result
                    result == null || !handler.accepts(result) -> result;
                    // 处理器放行后重新请求，重新请求无结果时沿用首次结果
                    handler.admits(handler.takeNext()) -> api() ?: result
                    else -> result
                }
            } catch (e: Exception) {
                Logger.logThrowable(e)

                // !! throws a NullPointerException here if instance() returns null. That escapes
                // this catch block.
                AppGlobals.instance()!!
                val msg: String = AppUtils.getErrorMessage(AppGlobals.shared, e)
                InfoResult<Any>("-1", msg)
            };
            (liveData as MutableLiveData<InfoResult<Any>>).postValue(value as InfoResult<Any>?);
        }
    }

    /**
     * For the suspend model functions: runs the call, posts its one InfoResult to this LiveData and
     * returns it; an exception becomes InfoResult("-1", message), as in [launch].
     */
    suspend fun <T> MutableLiveData<InfoResult<T>>.runRequest(api: suspend () -> InfoResult<T>): InfoResult<T> {
        val value: InfoResult<T> = try {
            api()
        } catch (e: Exception) {
            Logger.logThrowable(e)
            InfoResult("-1", AppUtils.getErrorMessage(AppGlobals.shared, e))
        }
        // Posts the value before returning it, so observers and the caller get the same result.
        postValue(value)
        return value
    }
}
