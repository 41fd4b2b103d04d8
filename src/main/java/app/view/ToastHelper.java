/*
 * Shows short, centred toasts through one shared Toast. It is created from the application context
 * on first use and only re-texted after that. Before each show, the handler inside the toast's
 * hidden TN object is replaced by a wrapper that swallows exceptions thrown during message
 * dispatch. If the reflective lookup in the static block failed, the fields stay null, the swap
 * throws into its catch, and the toast is shown unwrapped.
 */
package app.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import java.lang.reflect.Field;

@SuppressWarnings({"unused"})
public class ToastHelper {
    public static Toast toast;
    public static Field tnField;
    public static Field handlerField;

    static {
        try {
            // # class Toast
            // # TN mTN;
            tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);

            // # class Toast$TN
            // # Handler mHandler;
            handlerField = tnField.getType().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
        } catch (Exception ignore) {
        }
    }

    public static void showToastRes(Context context, int res) {
        showToast(context, context.getString(res));
    }

    public static void showToast(Context context, CharSequence text) {
        if (null == text) {
            return;
        }
        if (toast == null) {
            // The application context keeps the shared static toast from holding on to an
            // activity.
            toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            toast.setText(text);
        }
        try {
            Object tn = tnField.get(toast);
            Handler preHandler = (Handler) handlerField.get(tn);
            // Each call wraps the handler that is currently installed, so repeated shows stack one
            // wrapper around the previous one.
            handlerField.set(tn, new SafeToastHandler(preHandler));
        } catch (Exception e) {
        }
        toast.show();
    }

    public static class SafeToastHandler extends Handler {
        public Handler originalHandler;

        public SafeToastHandler(Handler originalHandler) {
            this.originalHandler = originalHandler;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                super.dispatchMessage(msg);
            } catch (Exception ignored) {
            }
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages go on to the wrapped handler; failures are caught one level up in
            // dispatchMessage.
            originalHandler.handleMessage(msg);
        }
    }
}
