/*
 * Value type for one message exchanged with the page's JavaScript bridge, plus a parser that turns
 * the JSON array text returned by the page into a list of these.
 */
package app.webview.bridge;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息对象
 */
public class BridgeMessage {

    public String data;
    public String handlerName;
    public String callbackId;
    public String responseData;
    public String responseId;

    /**
     * 消息处理, 注: JSON 字段名须与 WebViewJavascriptBridge 定义的一致
     */
    public static List<BridgeMessage> parseMessages(String message) {
        // Absent keys leave fields null. On malformed JSON the stack trace is printed and the
        // messages parsed before the failure are still returned, so text that is not an array
        // yields an empty list.
        List<BridgeMessage> messageList = new ArrayList<>();
        try {
            JSONArray messages = new JSONArray(message);
            for (int i = 0; i < messages.length(); i++) {
                BridgeMessage m = new BridgeMessage();
                JSONObject o = messages.getJSONObject(i);
                m.handlerName = o.has("handlerName") ? o.getString("handlerName") : null;
                m.callbackId = o.has("callbackId") ? o.getString("callbackId") : null;
                m.responseData = o.has("responseData") ? o.getString("responseData") : null;
                m.responseId = o.has("responseId") ? o.getString("responseId") : null;
                m.data = o.has("data") ? o.getString("data") : null;
                messageList.add(m);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return messageList;
    }
}
