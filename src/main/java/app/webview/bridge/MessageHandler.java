/*
 * Named handler for page messages, replying through the supplied callback.
 */
package app.webview.bridge;

/**
 * 消息处理接口
 */
public interface MessageHandler {

    void handle(String data, ResponseCallback callback);
}
