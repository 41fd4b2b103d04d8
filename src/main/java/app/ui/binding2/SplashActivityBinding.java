/*
 * Wraps an inflated splash layout: bind finds the banner, then the placeholder image, under the
 * given root, and builds the binding only when both exist. Otherwise it names the first missing id
 * in a NullPointerException.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.lorneno.merchant.R;
import com.lorneno.merchant.ui.common.banner.BaseBanner;

/**
 * Views of the layout this binding is made for, looked up by id; bind throws when one is missing.
 */
public final class SplashActivityBinding {

  public final FrameLayout root;

  public final BaseBanner banner;
  public final ImageView placeholder;

  private SplashActivityBinding(FrameLayout root, BaseBanner banner, ImageView placeholder) {
    this.root = root;
    this.banner = banner;
    this.placeholder = placeholder;
  }

  public FrameLayout getRoot() {
    return root;
  }

  public static SplashActivityBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.banner;
      BaseBanner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.placeholder;
      ImageView placeholder = rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }

      // Reached only after both lookups succeed, so a root that is not a FrameLayout throws
      // ClassCastException here instead of the missing-view error.
      return new SplashActivityBinding((FrameLayout) rootView, banner, placeholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
