/*
 * Receives a reply string from the page or from a native handler.
 */
package app.webview.bridge;

/**
 * 消息回调接口
 */
public interface ResponseCallback {

    void handleMessage(String msg);
}
