/*
 * Sets up the app process once at startup, in onCreate. It registers the crash handler, storage,
 * download, network, analytics and refresh-layout defaults, then adds WeChat only after a stored
 * privacy flag. A handler post makes the main thread's messages run inside a loop that outlives
 * some exceptions. The companion keeps the single instance and builds the header and footer used
 * by every SmartRefreshLayout.
 */
package com.lorneno.merchant

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.content.ContextCompat
import com.arialyy.aria.core.Aria
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure
import com.lorneno.merchant.util.LocalStorage
import com.merchant.app.RequestInterceptor
import app.db.keyword.DatabaseHolder
import com.merchant.app.util.CrashHandler
import app.util2.AppUtils
import app.AppGlobals
import app.util.AndroidUtils

class AppDroid : Application() {
    override fun onCreate() {
        super.onCreate()
        // Assigned before any other init, so code called from the steps below can already reach
        // getInstance().
        sInstance = this
        CrashHandler.init(this)
        DatabaseHolder.init(this)
        Aria.init(this)
        AppUtils.init(this)
        initMainLooper()
        val interceptors = listOf(RequestInterceptor())
        AppGlobals.init(this, interceptors)
        MMKV.initialize(this)
        // Set before any footer exists, so every ClassicsFooter shows this text when there is no
        // more data.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.app_no_more)
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            createHeader(context, layout)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            createFooter(context, layout)
        }
        UMConfigure.setLogEnabled(AndroidUtils.isDebug())
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "default")
        // preInit runs on every launch, but full analytics init runs only when a token string is
        // stored.
        if (LocalStorage.getString("key_token") != null) {
            UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "default", UMConfigure.DEVICE_TYPE_PHONE, null)
        }
        // Without the stored flag wxApi stays null, so callers must null-check it.
        if (LocalStorage.getBoolean("key_agree_privacy")) {
            wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
            wxApi!!.registerApp("YOUR_WECHAT_APP_ID")
        }
    }

    var wxApi: IWXAPI? = null

    companion object {
        /**
         * Reading this before onCreate has run throws UninitializedPropertyAccessException.
         */
        lateinit var sInstance: AppDroid

        @JvmStatic
        fun getInstance(): AppDroid = sInstance

        fun createHeader(context: Context, layout: RefreshLayout): RefreshHeader {
            val header = ClassicsHeader(context)
            header.setEnableLastTime(false)
            header.setAccentColor(ContextCompat.getColor(context, R.color.c_ffffff))
            return header
        }

        fun createFooter(context: Context, layout: RefreshLayout): RefreshFooter {
            val footer = ClassicsFooter(context)
            footer.setAccentColor(ContextCompat.getColor(context, R.color.c_ffffff))
            footer.setTextSizeTitle(12f)
            return footer
        }

        // Keeps the main looper alive: crashes coming from Toast, and from
        // startForegroundService on API 26/27, are swallowed; anything else is rethrown.
        fun runMainLooper() {
            // Each time Looper.loop() exits by a swallowed exception, the loop calls it again, so
            // main-thread messages keep being handled.
            while (true) {
                try {
                    Looper.loop()
                } catch (e: Exception) {
                    // Matches text anywhere in the full stack trace, including causes, not just
                    // the exception type.
                    if (Log.getStackTraceString(e).contains("Toast")) {
                        continue
                    }
                    if (Log.getStackTraceString(e)
                            .contains("startForegroundService") && (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27)
                    ) {
                        continue
                    }
                    throw e
                }
            }
        }
    }

    private fun initMainLooper() {
        val handler = Handler(Looper.getMainLooper())
        // Posting lets onCreate return first. The runnable then starts a nested loop, so later
        // main-thread messages run under its try/catch.
        handler.post { runMainLooper() }
    }

}
