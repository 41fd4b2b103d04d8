/*
 * Gives typed access to a list screen's views: a root LinearLayout holding a pull-to-refresh
 * layout, a RecyclerView and a button row. The private constructor only stores references, so bind
 * is the only way to get an instance. bind resolves every child through find before building
 * anything, so a missing id stops binding with a NullPointerException that names it.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;

import com.lorneno.merchant.R;

/**
 * Hand-written view binding (layout three_bao_service_list_fragment); bind looks up every view by id.
 */
public final class ThreeBaoServiceListFragmentBinding {
  /**
   * The exact view passed to bind, cast to LinearLayout; getRoot returns this object, not a copy.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final LinearLayout buttonLayout;

  private ThreeBaoServiceListFragmentBinding(@NonNull LinearLayout root, @NonNull LinearLayout rootLayout, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList, @NonNull LinearLayout buttonLayout) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.buttonLayout = buttonLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * The root is cast last, so a missing child id is reported before a root that is not a
   * LinearLayout would fail with ClassCastException.
   */
  @NonNull
  public static ThreeBaoServiceListFragmentBinding bind(@NonNull View rootView) {
    LinearLayout rootLayout = find(rootView, R.id.rootLayout, "rootLayout");
    SmartRefreshLayout refreshLayout = find(rootView, R.id.refreshLayout, "refreshLayout");
    RecyclerView rvList = find(rootView, R.id.rvList, "rvList");
    LinearLayout buttonLayout = find(rootView, R.id.buttonLayout, "buttonLayout");
    return new ThreeBaoServiceListFragmentBinding((LinearLayout) rootView, rootLayout, refreshLayout, rvList, buttonLayout);
  }

  /**
   * findViewById checks rootView itself first, then its descendants. Because V is inferred from
   * the assignment, a view of the wrong class fails with ClassCastException at the call site, not
   * inside this method.
   */
  private static <V extends View> V find(View rootView, int id, String name) {
    V view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + name);
    }
    return view;
  }
}
