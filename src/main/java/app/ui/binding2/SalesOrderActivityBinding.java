/*
 * Binds a screen holding one container view under a LinearLayout root. bind gets the container
 * through find, which throws when it is absent, then casts the root and builds the instance.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.lorneno.merchant.R;

/**
 * Hand-written view binding (layout sales_order_activity); bind looks up every view by id.
 */
public final class SalesOrderActivityBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout frameLayout;

  private SalesOrderActivityBinding(@NonNull LinearLayout root, @NonNull FrameLayout frameLayout) {
    this.root = root;
    this.frameLayout = frameLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SalesOrderActivityBinding bind(@NonNull View rootView) {
    // A view with id frameLayout that is not a FrameLayout throws ClassCastException at this
    // assignment.
    FrameLayout frameLayout = find(rootView, R.id.frameLayout, "frameLayout");
    return new SalesOrderActivityBinding((LinearLayout) rootView, frameLayout);
  }

  /**
   * The error names the string passed in, not the resource name, so a name that does not match the
   * id would point to the wrong view.
   */
  private static <V extends View> V find(View rootView, int id, String name) {
    V view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + name);
    }
    return view;
  }
}
