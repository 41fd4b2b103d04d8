/*
 * Binds a screen that holds a single banner view under a LinearLayout root. bind fails with the
 * banner's resource name when the banner is absent, and otherwise stores both the root and the
 * banner.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import com.lorneno.merchant.R;
import com.lorneno.merchant.ui.common.banner.RoundBanner;

/**
 * Views of the layout this binding is made for, looked up by id; bind throws when one is missing.
 */
public final class OrderSubmitSuccessActivityBinding {

  public final LinearLayout root;

  public final RoundBanner banner;

  private OrderSubmitSuccessActivityBinding(LinearLayout root, RoundBanner banner) {
    this.root = root;
    this.banner = banner;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static OrderSubmitSuccessActivityBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.banner;
      RoundBanner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      // Reached only when the banner was found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new OrderSubmitSuccessActivityBinding((LinearLayout) rootView, banner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
