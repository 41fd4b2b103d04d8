/*
 * Holds the three views of a pull-to-refresh list screen: the LinearLayout root, a
 * SmartRefreshLayout and the rvOrderList RecyclerView, filled in only through bind.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;

import com.lorneno.merchant.R;

/**
 * Hand-written view binding (layout online_quotation_list_fragment); bind looks up every view by id.
 */
public final class TorreRiaListFragmentBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvOrderList;

  private TorreRiaListFragmentBinding(@NonNull LinearLayout root, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvOrderList) {
    this.root = root;
    this.refreshLayout = refreshLayout;
    this.rvOrderList = rvOrderList;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TorreRiaListFragmentBinding bind(@NonNull View rootView) {
    // A missing refreshLayout throws before rvOrderList is looked up, so the message names only
    // the first absent id.
    SmartRefreshLayout refreshLayout = find(rootView, R.id.refreshLayout, "refreshLayout");
    RecyclerView rvOrderList = find(rootView, R.id.rvOrderList, "rvOrderList");
    // The passed view must itself be a LinearLayout, or this cast throws ClassCastException.
    return new TorreRiaListFragmentBinding((LinearLayout) rootView, refreshLayout, rvOrderList);
  }

  private static <V extends View> V find(View rootView, int id, String name) {
    V view = rootView.findViewById(id);
    // Failing here keeps every field non-null after bind returns.
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + name);
    }
    return view;
  }
}
