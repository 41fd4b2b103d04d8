/*
 * WebView with JavaScript turned on, whose client is bound to this view. Outgoing messages are
 * turned into JSON, escaped, and run as a javascript: URL that calls the page's bridge receiver.
 */
package library.common.framework.jsbridge;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.webview.bridge.BridgeMessage;
import app.webview.bridge.BridgeWebViewClient;
import app.webview.bridge.MessageHandler;
import app.webview.bridge.ResponseCallback;

/**
 * WebView that talks to a page's WebViewJavascriptBridge: BridgeWebViewClient answers the bridge's
 * wvjbscheme:// URLs, handlers registered in messageHandlers serve the page's calls, and
 * dispatchMessage sends a message (or a reply) to the page. Messages sent before the page's bridge
 * has loaded wait in startupMessage.
 */
public class BridgeWebView extends WebView {

    public final Map<String, ResponseCallback> responseCallbacks = new HashMap<>();
    public final Map<String, MessageHandler> messageHandlers = new HashMap<>();
    public List<BridgeMessage> startupMessage = new ArrayList<>();

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public List<BridgeMessage> getStartupMessage() {
        return startupMessage;
    }

    public void setStartupMessage(List<BridgeMessage> startupMessage) {
        this.startupMessage = startupMessage;
    }

    /** Hands one message to the page's WebViewJavascriptBridge._handleMessageFromObjC, on the main thread. */
    public void dispatchMessage(BridgeMessage m) {
        JSONObject json = new JSONObject();
        try {
            // putOpt skips null values, so fields a message leaves unset are absent from the JSON.
            json.putOpt("handlerName", m.handlerName);
            json.putOpt("callbackId", m.callbackId);
            json.putOpt("data", m.data);
            json.putOpt("responseId", m.responseId);
            json.putOpt("responseData", m.responseData);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // % is escaped first, so no later step adds a new one. Backslashes are doubled before
        // quotes get theirs, so a quote's new backslash is not doubled again. Example: a'b becomes
        // a\'b, and JSON's existing \n escape becomes \\n, so the script string still holds
        // backslash and n. U+2028 and U+2029 are escaped because older JavaScript treats them as
        // line breaks inside strings.
        String text = json.toString().replace("%", "%25").replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r").replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
        final String script = "javascript:WebViewJavascriptBridge._handleMessageFromObjC('" + text + "');";
        // WebView calls here run on the main thread; calls from other threads post the same script
        // through the view's handler.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            loadUrl(script);
        } else {
            post(() -> loadUrl(script));
        }
    }
}
