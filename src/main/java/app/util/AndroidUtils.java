/*
 * Static helpers with no state of their own: getViewModel, two pass-throughs to AppUtils, and
 * window helpers that change the status bar of the activity passed in.
 */
package app.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.util2.AppUtils;

/**
 * The app's one ViewModel getter (activity or fragment scope, by the owner passed) and the small
 * window helpers screens call.
 */
public final class AndroidUtils {

  private AndroidUtils() {
  }

  /**
   * ViewModelProvider keeps one instance per owner and class, so repeated calls with the same
   * owner return the same object until that owner's store is cleared.
   */
  public static <T extends ViewModel> T getViewModel(ViewModelStoreOwner owner, Class<T> modelClass) {
    return new ViewModelProvider(owner).get(modelClass);
  }

  public static boolean isDebug() {
    return AppUtils.isDebug();
  }

  public static void hideKeyBoard(Activity activity) {
    AppUtils.hideKeyboard(activity);
  }

  /** Dark status bar icons, for the white title bars. */
  public static void applyStatusBarStyle(Activity activity) {
    Window window = activity.getWindow();
    WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(true);
  }

  public static void setDarkStatusIcon(Activity activity) {
    applyStatusBarStyle(activity);
  }

  /** Content drawn under a transparent status bar. */
  public static void setStatusBarTransparent(Activity activity) {
    Window window = activity.getWindow();
    // setStatusBarColor only takes effect when FLAG_TRANSLUCENT_STATUS is off and
    // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is on, so both flags are set before it.
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    View decor = window.getDecorView();
    // ORing into the current flags keeps the ones already set; LAYOUT_FULLSCREEN lets content
    // extend under the status bar.
    decor.setSystemUiVisibility(decor.getSystemUiVisibility()
        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    window.setStatusBarColor(Color.TRANSPARENT);
  }
}
