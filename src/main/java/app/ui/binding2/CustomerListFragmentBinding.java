/*
 * Binds a LinearLayout root holding a SmartRefreshLayout and a RecyclerView; bind looks both up,
 * throws if either is missing, and only then builds the object.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;

import com.lorneno.merchant.R;

/**
 * Hand-written view binding (layout customer_list_fragment); bind looks up every view by id.
 */
public final class CustomerListFragmentBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  private CustomerListFragmentBinding(@NonNull LinearLayout root, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rv) {
    this.root = root;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CustomerListFragmentBinding bind(@NonNull View rootView) {
    // refreshLayout is looked up before rv, so when both are absent the error names refreshLayout.
    SmartRefreshLayout refreshLayout = find(rootView, R.id.refreshLayout, "refreshLayout");
    RecyclerView rv = find(rootView, R.id.rv, "rv");
    return new CustomerListFragmentBinding((LinearLayout) rootView, refreshLayout, rv);
  }

  /**
   * V is inferred from the assignment target, so a view of the wrong class throws
   * ClassCastException at the caller. The message uses the given name, which must be kept matching
   * the id by hand.
   */
  private static <V extends View> V find(View rootView, int id, String name) {
    V view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + name);
    }
    return view;
  }
}
