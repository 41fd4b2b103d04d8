/*
 * Callback that receives the page's fetched message queue and routes each entry. Entries carrying
 * a response id complete a pending callback. Other entries go to the handler registered under
 * their handler name.
 */
package app.webview.bridge;

import android.text.TextUtils;

import java.util.List;

import library.common.framework.jsbridge.BridgeWebView;

/**
 * 消息队列分发器
 */
public class MessageQueueDispatcher implements ResponseCallback {

    public final BridgeWebView webView;

    public MessageQueueDispatcher(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void handleMessage(String fetchedMessage) {
        List<BridgeMessage> messageList = null;
        try {
            messageList = BridgeMessage.parseMessages(fetchedMessage);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (messageList.size() == 0) {
            return;
        }
        for (int i = 0; i < messageList.size(); i++) {
            BridgeMessage m = messageList.get(i);
            String responseId = m.responseId;
            // A response id means the page is answering an earlier call from native code; the
            // matching callback runs once and is then removed.
            if (!TextUtils.isEmpty(responseId)) {
                ResponseCallback responseCallback = webView.responseCallbacks.get(responseId);
                responseCallback.handleMessage(m.responseData);
                webView.responseCallbacks.remove(responseId);
            } else {
                final String callbackId = m.callbackId;
                ResponseCallback responseCallback;

                // With a callback id, the handler's reply is sent back as a message whose response
                // id is that callback id. Without one, the reply is discarded.
                if (!TextUtils.isEmpty(callbackId)) {
                    responseCallback = new ResponseCallback() {
                        @Override
                        public void handleMessage(String data) {
                            BridgeMessage msg = new BridgeMessage();
                            msg.responseId = callbackId;
                            msg.responseData = data;
                            // Until startup messages are flushed, replies are queued with them
                            // instead of being dispatched straight to the page.
                            if (webView.startupMessage != null) {
                                webView.startupMessage.add(msg);
                            } else {
                                webView.dispatchMessage(msg);
                            }
                        }
                    };
                } else {
                    responseCallback = new ResponseCallback() {
                        @Override
                        public void handleMessage(String data) {
                        }
                    };
                }

                MessageHandler handler;
                if (!TextUtils.isEmpty(m.handlerName)) {
                    handler = webView.messageHandlers.get(m.handlerName);
                } else {
                    handler = null;
                }

                // Messages with no handler name or no registered handler are dropped without
                // notice.
                if (handler != null) {
                    handler.handle(m.data, responseCallback);
                }
            }
        }
    }
}
