/*
 * Binds a layout rooted in a FrameLayout that holds a brand icon and a cancel container. bind
 * finds both by ID and throws a NullPointerException naming the first one that is missing.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorneno.merchant.R;

public final class BrandIconBinding {
  public final ImageView brandIcon;

  public final LinearLayout cancelLayout;

  public BrandIconBinding(FrameLayout rootView, ImageView ivBrandIcon,
      LinearLayout llCancel, FrameLayout rootLayout) {
    this.brandIcon = ivBrandIcon;
    this.cancelLayout = llCancel;
  }

  public static BrandIconBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivBrandIcon;
      ImageView ivBrandIcon = rootView.findViewById(id);
      if (ivBrandIcon == null) {
        break missingId;
      }

      id = R.id.llCancel;
      LinearLayout llCancel = rootView.findViewById(id);
      if (llCancel == null) {
        break missingId;
      }

      // The root is cast once and passed twice, as rootView and rootLayout. A root that is not a
      // FrameLayout throws ClassCastException here, after both lookups succeed.
      FrameLayout rootLayout = (FrameLayout) rootView;
      return new BrandIconBinding(rootLayout, ivBrandIcon, llCancel, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
