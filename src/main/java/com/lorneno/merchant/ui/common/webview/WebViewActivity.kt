/*
 * Shows either a remote page or an HTML fragment in the WebView held by WebViewDelegate. start()
 * launches the screen with a title and an HTML body. onReady sends a "url" extra to the delegate's
 * loadPage. Without one, it wraps the title and body in a small HTML document and loads that
 * directly.
 */
package com.lorneno.merchant.ui.common.webview

import android.content.Context
import android.content.Intent
import app.ui.base.BaseActivity

class WebViewActivity : BaseActivity<WebViewDelegate>() {

    companion object {
        @JvmStatic
        fun start(context: Context, title: String, data: String) {
            context.startActivity(
                Intent(context, WebViewActivity::class.java)
                    .putExtra("title", title)
                    .putExtra("data", data)
            )
        }
    }

    override fun onReady() {
        super.onReady()
        val url = intent.getStringExtra("url")
        if (url != null) {
            delegate.loadPage(intent.getStringExtra("title"), url)
        } else {
            // With no "url" extra, both "title" and "data" must be present, because !! throws on a
            // missing extra.
            val title = intent.getStringExtra("title")!!
            val data = intent.getStringExtra("data")!!
            // Escaped quotes in the body are turned back into plain ones first, so <img
            // src=\"a.png\"> becomes <img src="a.png">. The viewport meta tag and the style rule
            // then size media and tables to the screen width.
            delegate.viewBinding.webView.loadDataWithBaseURL(
                null,
                """
            <head>
                <title>$title</title>
                <meta name="viewport" content="width=device-width, initial-scale=1.0, user-scalable=no">
                <style>img,video,audio,table{width:auto;height:auto!important;}</style>
            </head>
            <body>${data.replace("\\\"", "\"")}</body>
        """.trimIndent(), "text/html", "utf-8", null
            )

        }
    }

    override fun getDelegateClass(): Class<WebViewDelegate> = WebViewDelegate::class.java
}
