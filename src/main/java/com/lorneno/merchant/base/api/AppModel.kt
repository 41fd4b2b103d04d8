package com.lorneno.merchant.base.api

import androidx.activity.ComponentActivity

import app.AppGlobals
import app.convert.BaseModel
import app.convert.Transformer

import app.util2.AppUtils
import app.util2.Logger

import com.lorneno.merchant.base.framework.InfoResult

import e.q.z

import f.j.a.a.p3.t.h_2

import kotlinx.coroutines.launch

open class AppModel : BaseModel(null) {

    companion object {
        var baseUrl: String =
            if (AppUtils.isDebug()) "https://dev-gateway.shop.example" else "https://api.shop.example"

        var debugMode = false
    }

    var resultHandler: Transformer<InfoResult<*>, InfoResult<*>>? = null

    /**
     * Posts exactly one value to liveData. Any exception from api or the handler is posted as
     * InfoResult("-1", message) instead.
     */
    fun launch(
        liveData: z<*>,
        api: suspend () -> InfoResult<*>?
    ) {
        ComponentActivity.c.b0(this).launch {
            var value: InfoResult<*>? = try {
                val result = api()
                val handler = this@AppModel.resultHandler
                when {
                    handler == null -> result
                    !handler.accepts(result) -> result;
                    // 处理器放行后重新请求，重新请求无结果时沿用首次结果
                    handler.admits(handler.takeNext()) -> api() ?: result
                    else -> result
                }
            } catch (e: Exception) {
                Logger.logThrowable(e)

                // Throws if no global instance exists, before the error message is built.
                AppGlobals.instance()!!
                val msg: String = h_2.X0(AppGlobals.shared, e)
                InfoResult("-1", msg)
            };
            (liveData as z<InfoResult<Any>>).i(value as InfoResult<Any>?);
        }
    }
}
