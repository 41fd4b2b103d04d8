/*
 * Sizes its dialog window from the screen size. bindEvents stores the screen size in pixels,
 * subclasses call setLayout to give width and height ratios and a gravity, and onStart turns these
 * into window attributes, along with an optional dim amount and a transparent background. The
 * ratios are multiplied by screenWidth and screenHeight, which stay 0 until bindEvents has run,
 * and setLayout must be called before onStart for its values to take effect.
 */
package app.ui.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.lorneno.merchant.R;

import frame.base.kit.ui.mvp.presenter.DialogPresenter;
import app.fragment.host.FragmentHost;

public abstract class BaseDialogFragment<T extends FragmentHost> extends DialogPresenter<T> {

  /**
   * Screen size in pixels, filled by bindEvents and read by onStart to turn ratios into pixel
   * sizes.
   */
  public int screenWidth, screenHeight;
  /**
   * Fractions of the screen: 0 leaves that side at WRAP_CONTENT, and a height ratio of 1 or more
   * makes the height MATCH_PARENT.
   */
  public float widthRatio, heightRatio;
  public int gravity = Gravity.CENTER_VERTICAL;;
  /**
   * A negative value keeps the theme's dim; onStart only overrides it when the value is 0 or more.
   */
  public float dimAmount = -1f;

  @Override
  public void bindEvents() {
    DisplayMetrics metric = new DisplayMetrics();
    WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
    windowManager.getDefaultDisplay().getMetrics(metric);
    screenWidth = metric.widthPixels;
    screenHeight = metric.heightPixels;
  }

  public void setLayout(float widthRatio, float heightRatio, int gravity) {
    this.widthRatio = widthRatio;
    this.heightRatio = heightRatio;
    this.gravity = gravity;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    ((BaseListPage) delegate).onResult(requestCode, resultCode, data);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This theme is applied together with STYLE_NO_TITLE, so the dialog has no title area.
    int theme = R.style.DialogFullScreenFloatingTheme;
    this.setStyle(STYLE_NO_TITLE, theme);
  }

  @Override
  public void onStart() {
    super.onStart();
    Window window = getDialog().getWindow();
    WindowManager.LayoutParams params = window.getAttributes();
    if (dimAmount >= 0) {
      params.dimAmount = dimAmount;
    }
    // set w h window attribute
    params.width = WindowManager.LayoutParams.WRAP_CONTENT;
    if (widthRatio > 0) {
      // For example, a screenWidth of 1080 and a widthRatio of 0.74 give (int) 799.2 = 799 px.
      params.width = (int)(screenWidth * widthRatio);
    }
    if (heightRatio >= 1) {
      // Looks up the platform status bar height by name; an id of 0 means it was not found, and
      // then the subtraction is skipped.
      int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
      if (resourceId > 0)
        screenHeight -= getResources().getDimensionPixelSize(resourceId);
      params.height = WindowManager.LayoutParams.MATCH_PARENT;
    } else {
      params.height = WindowManager.LayoutParams.WRAP_CONTENT;
      if (heightRatio > 0) {
        // For example, a screenHeight of 2000 and a heightRatio of 0.5 give 1000 px.
        params.height = (int) (screenHeight * heightRatio);
      }
    }
    params.gravity = gravity;
    // A transparent window background leaves only the layout's own background visible.
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    window.setAttributes(params);
  }
}
