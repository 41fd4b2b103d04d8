/*
 * Binds a LinearLayout root holding one required child, the add button, and keeps both for
 * callers.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import com.lorneno.merchant.R;

/**
 * Hand-written binding with the view names its page and activity use; each field is looked up by
 * the id of the same name.
 */
public final class MerchantBrandAddItemLayoutBinding {
  public final LinearLayout rootView;
  public final View btnAdd;

  private MerchantBrandAddItemLayoutBinding(View rootView) {
    this.rootView = (LinearLayout) rootView;
    // The root is cast before the lookup, so a wrong root type throws ClassCastException before
    // any missing-view check runs.
    this.btnAdd = (View) find(rootView, R.id.btnAdd);
  }

  private static View find(View rootView, int id) {
    View view = rootView.findViewById(id);
    // A missing id is reported by its resource name, resolved through the root's resources.
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  public static MerchantBrandAddItemLayoutBinding bind(View rootView) {
    return new MerchantBrandAddItemLayoutBinding(rootView);
  }
}
