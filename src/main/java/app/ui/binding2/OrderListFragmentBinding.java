/*
 * Binds an order list screen: a refresh container and a list, found under a LinearLayout root.
 * bind looks up both and throws naming the first one that is absent. Otherwise it keeps both views
 * in final fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.lorneno.merchant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Views of the layout this binding is made for, looked up by id; bind throws when one is missing.
 */
public final class OrderListFragmentBinding {

  public final LinearLayout root;

  /**
   * Filled from the id smartRefreshLayout, not from an id that matches the field name.
   */
  public final SmartRefreshLayout refreshLayout;
  public final RecyclerView rvOrderList;

  private OrderListFragmentBinding(LinearLayout root, SmartRefreshLayout refreshLayout, RecyclerView rvOrderList) {
    this.root = root;
    this.refreshLayout = refreshLayout;
    this.rvOrderList = rvOrderList;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static OrderListFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.smartRefreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvOrderList;
      RecyclerView rvOrderList = rootView.findViewById(id);
      if (rvOrderList == null) {
        break missingId;
      }

      // Both lookups succeeded here. The root must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new OrderListFragmentBinding((LinearLayout) rootView, refreshLayout, rvOrderList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
