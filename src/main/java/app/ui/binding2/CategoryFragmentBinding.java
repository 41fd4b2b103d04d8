/*
 * Looks up four required child views of a layout whose root is a LinearLayout and keeps them in
 * final fields. If any view is missing, it throws a NullPointerException that names the missing
 * id. The lookups run in a fixed order, so when several views are absent, that order decides which
 * id the message names.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.lorneno.merchant.R;
import com.lorneno.merchant.ui.common.banner.RoundBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Views of the layout this binding is made for, looked up by id; bind throws when one is missing.
 */
public final class CategoryFragmentBinding {

  public final LinearLayout root;

  public final SmartRefreshLayout smartRefreshLayout;
  public final RoundBanner banner;
  public final RecyclerView rvLeft;
  public final RecyclerView rvRight;

  private CategoryFragmentBinding(LinearLayout root, SmartRefreshLayout smartRefreshLayout, RoundBanner banner, RecyclerView rvLeft, RecyclerView rvRight) {
    this.root = root;
    this.smartRefreshLayout = smartRefreshLayout;
    this.banner = banner;
    this.rvLeft = rvLeft;
    this.rvRight = rvRight;
  }

  public LinearLayout getRoot() {
    return root;
  }

  /**
   * The root itself is not searched for by id. It is cast to LinearLayout only after all four
   * lookups pass, so a root of any other type throws ClassCastException at the very end.
   */
  public static CategoryFragmentBinding bind(View rootView) {
    int id;
    // id is assigned before each lookup, so after a break out of this labeled block it still holds
    // the id whose view came back null.
    missingId: {
      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      RoundBanner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.rvLeft;
      RecyclerView rvLeft = rootView.findViewById(id);
      if (rvLeft == null) {
        break missingId;
      }

      id = R.id.rvRight;
      RecyclerView rvRight = rootView.findViewById(id);
      if (rvRight == null) {
        break missingId;
      }

      return new CategoryFragmentBinding((LinearLayout) rootView, smartRefreshLayout, banner, rvLeft, rvRight);
    }
    // Only a break reaches this point. getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
