/*
 * Keeps the Application and the OkHttp interceptor list process-wide, null and empty until init
 * runs; RetrofitClient reads the interceptors only once, when it first builds its client, so init
 * must come first.
 */
package app

import android.app.Application
import android.content.Context
import okhttp3.Interceptor

/**
 * The application and the request interceptors, set once by AppDroid.onCreate. [shared] is the
 * context used for messages.
 */
object AppGlobals {
    private var application: Application? = null

    @JvmStatic
    var interceptors: List<Interceptor> = emptyList()
        private set

    @JvmStatic
    fun init(app: Application, interceptors: List<Interceptor>) {
        application = app
        this.interceptors = interceptors
    }

    @JvmStatic
    fun instance(): Application? = application

    @JvmStatic
    val shared: Context
        get() = application ?: throw IllegalStateException("AppGlobals.init has not run")
}
