package app.util2;

import f.j.a.a.p3.t.h_2;
import f.r.a.e_2;
import f.r.a.f_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Logger {
    static {
        // 日志打印允许插件
        f.r.a.a logAdapter = new f.r.a.a() {
            @Override
            public boolean a(int priority, String tag) {
                // 允许开关
                return AppUtils.isDebug();
            }
        };
        e_2.a.b.add(logAdapter);
    }

    /**
     * 打印对象
     */
    public static void logObject(Object bean) {
        e_2.a.a(bean);
    }

    /**
     * 错误日志
     */
    public static void logError(String message, Object... args) {
        // 6 is the Android error log priority. logWarn uses 5, the warn priority.
        e_2.a.c(6, null, message, args);
    }

    /**
     * 警告级别
     */
    public static void logWarn(String message, Object... args) {
        e_2.a.c(5, null, message, args);
    }

    /**
     * 错误日志
     */
    public static void logThrowable(Throwable e) {
        // The message is empty; the throwable carries the details.
        Object[] args = {""};
        e_2.a.c(6, e, "", args);
    }

    /**
     * 打印 json 字符串
     *
     * @param jsonStr json字符串
     */
    public static void logJson(String jsonStr) {
        f_2 printer = e_2.a;
        if (h_2.b2(jsonStr)) {
            printer.a("Empty/Null json content");
        } else {
            try {
                // Whitespace is trimmed first, then the first character picks object or array.
                // Both are printed with an indent of 2.
                String json = jsonStr.trim();
                if (json.startsWith("{")) {
                    printer.a(new JSONObject(json).toString(2));
                } else if (json.startsWith("[")) {
                    printer.a(new JSONArray(json).toString(2));
                } else {
                    printer.c(6, null, "Invalid Json");
                }
            } catch (JSONException e) {
                printer.c(6, null, "Invalid Json");
            }
        }
    }
}
