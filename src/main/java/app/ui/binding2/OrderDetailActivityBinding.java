/*
 * Binds a screen whose root is a LinearLayout with a SmartRefreshLayout under ID srl and a
 * FrameLayout under ID root. bind checks both IDs in that order, casts the root last, and passes
 * all three to a private constructor, so bind is the only way to get an instance.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.lorneno.merchant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Views of the layout this binding is made for, looked up by id; bind throws when one is missing.
 */
public final class OrderDetailActivityBinding {

  public final LinearLayout rootView;

  public final SmartRefreshLayout refreshLayout;
  public final FrameLayout root;

  private OrderDetailActivityBinding(LinearLayout rootView, SmartRefreshLayout refreshLayout, FrameLayout root) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.root = root;
  }

  /**
   * Returns the outer LinearLayout passed to bind, not the field named root, which is the
   * FrameLayout found by the ID root.
   */
  public LinearLayout getRoot() {
    return rootView;
  }

  public static OrderDetailActivityBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.srl;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.root;
      FrameLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      return new OrderDetailActivityBinding((LinearLayout) rootView, refreshLayout, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
