package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Environment;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public class AppUtils {

    public static Boolean debugFlag;

    /** Reads the debug flag from the application's debuggable attribute. */
    public static void init(Context context) {
        debugFlag = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebug() {
        // A null flag means unset and counts as not debug.
        return debugFlag == null ? false : debugFlag;
    }

    /**
     * The text shown for a failed call: network faults get a fixed message, an HTTP error its
     * status, anything else its own message.
     */
    public static String getErrorMessage(Context context, Throwable e) {
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            return "网络连接失败，请检查网络";
        }
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试";
        }
        if (e instanceof HttpException) {
            return "服务器错误(" + ((HttpException) e).code() + ")";
        }
        return e.getMessage() != null ? e.getMessage() : e.toString();
    }

    public static void showKeyboard(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    public static void hideKeyboard(Activity mainActivity) {
        InputMethodManager imm = (InputMethodManager) mainActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Hiding needs a focused view that has a window token. Otherwise nothing happens.
        if (imm != null && imm.isActive() && mainActivity.getCurrentFocus() != null && mainActivity.getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(mainActivity.getCurrentFocus().getApplicationWindowToken(), 0);
        }
    }

    public static int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds positive results to the nearest pixel. For example, 3dp at density
        // 2.625 gives 7.875 + 0.5 = 8.375, which becomes 8.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Get a usable cache directory (external if available, internal otherwise),
     * creating it if it does not exist.
     *
     * @param context   The context to use
     * @param uniqueName the cache directory name, may be empty
     * @return The cache directory, or null if none is available
     */
    public static File getDiskCacheDir(Context context, String uniqueName) {
        // Check if media is mounted or storage is built-in, if so, try and use external cache dir
        // otherwise use internal cache dir
        final String cachePath = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !isExternalStorageRemovable()
                ? getExternalCacheDir(context).getPath() : context.getApplicationContext().getCacheDir() == null ? null : context.getApplicationContext().getCacheDir().getPath();
        // This is null only when the internal cache directory is also unavailable.
        if (cachePath == null) {
            return null;
        }
        // An empty or null name returns the cache root itself.
        File file = new File(cachePath + (TextUtils.isEmpty(uniqueName) ? "" : File.separator + uniqueName));
        if (!file.exists()) {
            // Creates the directory along with any missing parents.
            file.mkdirs();
        }
        return file;
    }

    /**
     * Determine if the device has an external storage partition that is removable. Devices with only one storage partition that is internal will return false.
     * @return true if the external storage partition is removable.
     */
    private static boolean isExternalStorageRemovable() {
        return Environment.isExternalStorageRemovable();
    }

    /**
     * Get the external app cache directory.
     *
     * @param context The context to use
     * @return The external cache directory, or the internal one if there is none
     */
    private static File getExternalCacheDir(Context context) {
        File cacheFile = context.getApplicationContext().getExternalCacheDir();
        // Falls back to internal storage when no external cache directory exists.
        if (cacheFile == null) {
            cacheFile = context.getApplicationContext().getCacheDir();
        }
        return cacheFile;
    }
}
