/*
 * Binds an order follow-up list screen: a LinearLayout root holding an empty-state container, a
 * refresh wrapper and the order list, all required. bind looks up each child through a
 * name-reporting helper and then casts the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;

import com.lorneno.merchant.R;

/**
 * Hand-written view binding (layout online_order_follow_list_fragment); bind looks up every view by id.
 */
public final class OnlineOrderFollowListFragmentBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvOrderList;

  private OnlineOrderFollowListFragmentBinding(@NonNull LinearLayout root, @NonNull LinearLayout emptyView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvOrderList) {
    this.root = root;
    this.emptyView = emptyView;
    this.refreshLayout = refreshLayout;
    this.rvOrderList = rvOrderList;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static OnlineOrderFollowListFragmentBinding bind(@NonNull View rootView) {
    // Lookups run in this order, so when several children are absent the exception names emptyView
    // first.
    LinearLayout emptyView = find(rootView, R.id.emptyView, "emptyView");
    SmartRefreshLayout refreshLayout = find(rootView, R.id.refreshLayout, "refreshLayout");
    RecyclerView rvOrderList = find(rootView, R.id.rvOrderList, "rvOrderList");
    return new OnlineOrderFollowListFragmentBinding((LinearLayout) rootView, emptyView, refreshLayout, rvOrderList);
  }

  /**
   * The type parameter is inferred from the assignment target, so a wrong widget type surfaces as
   * ClassCastException in bind, not inside this helper.
   */
  private static <V extends View> V find(View rootView, int id, String name) {
    V view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + name);
    }
    return view;
  }
}
