/*
 * Configures and drives the WebView page that WebViewActivity shows. handleIntent sets the
 * JavaScript, storage, layout and file-access settings, wires the back button and installs two
 * clients. The chrome client copies each page's title into the title bar. The view client sends
 * every link back through loadPage, so navigation stays inside this view. All methods share one
 * lazily resolved binding, and onDestroy tears the WebView down.
 */
package com.lorneno.merchant.ui.common.webview

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import app.ui.base.BaseTitlePage
import app.util2.AppUtils
import com.lorneno.merchant.R
import android.app.Activity
import app.ui.binding2.WebViewBinding

class WebViewDelegate : BaseTitlePage() {

    // Reuses the binding cached by the base page, otherwise binds the first content child reflectively
    private val viewBindingLazy = lazy {
        // The cast goes through a nullable type so that an empty cache falls through to binding.
        // The new binding is stored back in pendingData so later lookups reuse it.
        var binding = pendingData as WebViewBinding?
        if (binding == null) {
            binding = WebViewBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as WebViewBinding
            pendingData = binding
        }
        binding
    }
    val viewBinding: WebViewBinding by viewBindingLazy

    override fun getLayoutId(): Int = R.layout.webview_activity

    /**
     * Back steps through the WebView's own history first and closes the activity only when there
     * is nothing left to go back to.
     */
    private fun onBackClick(v: View) {
        if (viewBinding.webView.canGoBack()) {
            viewBinding.webView.goBack()
        } else {
            getActivity<Activity>().onBackPressed()
        }
    }

    /**
     * A null title keeps whatever the title bar already shows, and onReceivedTitle replaces it
     * once the page reports its own title.
     */
    fun loadPage(title: String?, url: String) {
        title?.let { titleView.text = title }
        viewBinding.webView.loadUrl(url)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun handleIntent(intent: Intent) {
        super.onInitialize()
        val webView = viewBinding.webView
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            supportMultipleWindows()
            allowContentAccess = true
            //适应屏幕的大小
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            useWideViewPort = true
            loadWithOverviewMode = true
            javaScriptCanOpenWindowsAutomatically = true
            loadsImagesAutomatically = true //支持自动加载图片
            setGeolocationEnabled(true)
        }
        // Remote debugging of page contents follows the app's debug flag.
        WebView.setWebContentsDebuggingEnabled(AppUtils.isDebug())
        webView.settings.apply {
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            //文字大小
            textZoom = 100

            // File-scheme access is switched off here, while content access set above stays on.
            allowFileAccess = false
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
        }
        webView.apply {
            removeJavascriptInterface("searchBoxJavaBridge_")
            removeJavascriptInterface("accessibility")
            removeJavascriptInterface("accessibilityTraversal")
        }
        setClickListeners(::onBackClick, R.id.v_left)
        viewBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                titleView.text = title
            }
        }
        viewBinding.webView.webViewClient = object : WebViewClient() {
            @RequiresApi(Build.VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                val url = request.url.toString()
                // Returning true stops the WebView from loading the URL itself. The URL is loaded
                // again through loadPage with no title, so the title comes from onReceivedTitle.
                // The string overload below does the same on platforms that pass only the URL
                // string.
                loadPage(null, url)
                return true
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                loadPage(null, url)
                return true
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Child views are removed before destroy() releases the WebView.
        viewBinding.webView.removeAllViews()
        viewBinding.webView.destroy()
    }
}
