/*
 * WebView client that intercepts the bridge's custom URL scheme to drive a JavaScript bridge. A
 * load-notification URL injects the bridge script from assets and flushes startup messages. A
 * queue-notification URL asks the page to return its queued messages. A return URL hands its
 * payload to the callback registered under its first path segment, then removes that callback.
 * Other URLs fall back to default handling, and SSL errors always cancel the load.
 */
package app.webview.bridge;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Looper;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import library.common.framework.jsbridge.BridgeWebView;

/**
 * WebView 绑定
 */
public class BridgeWebViewClient extends WebViewClient {

    public BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
        // Cancelled after the default handling, so a page with a certificate error is not shown.
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            // The whole URL is decoded before matching, so payloads sent percent-encoded in a
            // return URL reach callbacks as plain text. If decoding fails, the raw URL is used.
            url = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (url.startsWith("wvjbscheme://__BRIDGE_LOADED__")) {
            // 注入 WebViewJavascriptBridge 脚本
            Context c = view.getContext();
            InputStream in = null;
            String js = null;
            try {
                in = c.getAssets().open("WebViewJavascriptBridge.js");
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                StringBuilder sb = new StringBuilder();
                String line;
                while (true) {
                    line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    // 跳过单行注释
                    if (!line.matches("^\\s*\\/\\/.*")) {
                        sb.append(line);
                    }
                }
                reader.close();
                in.close();
                js = sb.toString();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            view.loadUrl("javascript:" + js);
            // Messages queued before the bridge script loaded are dispatched now. Setting the list
            // to null afterward marks the bridge as ready.
            if (webView.getStartupMessage() != null) {
                for (BridgeMessage m : webView.getStartupMessage()) {
                    webView.dispatchMessage(m);
                }
                webView.setStartupMessage(null);
            }
            return true;
        } else if (url.startsWith("wvjbscheme://return/")) {
            // H5 回传数据：第一段为回调名，其后为数据
            String[] parts = url.replace("wvjbscheme://return/", "").split("/");
            String functionName = parts.length >= 1 ? parts[0] : null;
            ResponseCallback f = webView.responseCallbacks.get(functionName);
            String data = null;
            if (url.startsWith("wvjbscheme://return/_fetchQueue/")) {
                data = url.replace("wvjbscheme://return/_fetchQueue/", "");
            } else {
                String[] dataParts = url.replace("wvjbscheme://return/", "").split("/");
                if (dataParts.length >= 2) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 1; i < dataParts.length; i++) {
                        sb.append(dataParts[i]);
                    }
                    data = sb.toString();
                }
            }
            if (f != null) {
                f.handleMessage(data);
                webView.responseCallbacks.remove(functionName);
            }
            return true;
        } else if (url.startsWith("wvjbscheme://__WVJB_QUEUE_MESSAGE__")) {
//            通过loadUrl的方式执行WebViewJavascriptBridge.js中_fetchQueue方法，并登记回调以接收JavaScript返回的消息队列
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                MessageQueueDispatcher dispatcher = new MessageQueueDispatcher(webView);
                webView.loadUrl("javascript:WebViewJavascriptBridge._fetchQueue();");
                // The key is derived from the script text by stripping the object prefix and the
                // call parentheses, which gives _fetchQueue, the same name the return URL carries.
                webView.responseCallbacks.put("javascript:WebViewJavascriptBridge._fetchQueue();"
                        .replace("javascript:WebViewJavascriptBridge.", "").replaceAll("\\(.*\\);", ""), dispatcher);
            }
            return true;
        } else {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

}
