/*
 * Binds a list fragment's SmartRefreshLayout and its RecyclerView to an inflated LinearLayout
 * root. bind resolves the two ids in order inside a labelled block and throws on the first missing
 * one, naming it by resource name.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.lorneno.merchant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Hand-written view binding of the views DiscountVerificationListFragmentBinding's callers read (no inflate: bind an inflated view).
 */
public final class DiscountVerificationListFragmentBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RecyclerView rvList;

  private DiscountVerificationListFragmentBinding(@NonNull LinearLayout root, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull RecyclerView rvList) {
    this.root = root;
    this.smartRefreshLayout = smartRefreshLayout;
    this.rvList = rvList;
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * smartRefreshLayout is looked up first, so if both views are missing, the message names
   * smartRefreshLayout. rvList is looked up from the root, not from inside the refresh layout.
   */
  @NonNull
  public static DiscountVerificationListFragmentBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = view.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = view.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found; another root type
      // throws ClassCastException here.
      return new DiscountVerificationListFragmentBinding((LinearLayout) view, smartRefreshLayout, rvList);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
