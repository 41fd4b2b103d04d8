/*
 * Static helpers that forward to the orhanobut Logger library. The static block runs on first use
 * of this class. It registers an adapter that lets output through only while AppUtils.isDebug() is
 * true, and that stays false until AppUtils.init has run.
 */
package app.util2;

import android.text.TextUtils;

import com.orhanobut.logger.AndroidLogAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Logger {
    static {
        // 日志打印允许插件
        AndroidLogAdapter logAdapter = new AndroidLogAdapter() {
            @Override
            public boolean isLoggable(int priority, String tag) {
                // 允许开关
                return AppUtils.isDebug();
            }
        };
        com.orhanobut.logger.Logger.addLogAdapter(logAdapter);
    }

    /**
     * 打印对象
     */
    public static void logObject(Object bean) {
        com.orhanobut.logger.Logger.d(bean);
    }

    /**
     * 错误日志
     */
    public static void logError(String message, Object... args) {
        com.orhanobut.logger.Logger.e(message, args);
    }

    /**
     * 警告级别
     */
    public static void logWarn(String message, Object... args) {
        com.orhanobut.logger.Logger.w(message, args);
    }

    /**
     * 错误日志
     */
    public static void logThrowable(Throwable e) {
        // An empty message with one empty argument is passed, so only the throwable and its stack
        // trace carry information.
        Object[] args = {""};
        com.orhanobut.logger.Logger.e(e, "", args);
    }

    /**
     * 打印 json 字符串
     *
     * @param jsonStr json字符串
     */
    public static void logJson(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            com.orhanobut.logger.Logger.d("Empty/Null json content");
        } else {
            try {
                // Trimmed so leading whitespace does not hide the opening brace or bracket.
                String json = jsonStr.trim();
                if (json.startsWith("{")) {
                    // toString(2) re-serialises with two-space indentation. A parse failure falls
                    // to the catch, which logs the same message as text that is not JSON.
                    com.orhanobut.logger.Logger.d(new JSONObject(json).toString(2));
                } else if (json.startsWith("[")) {
                    com.orhanobut.logger.Logger.d(new JSONArray(json).toString(2));
                } else {
                    com.orhanobut.logger.Logger.e("Invalid Json");
                }
            } catch (JSONException e) {
                com.orhanobut.logger.Logger.e("Invalid Json");
            }
        }
    }
}
