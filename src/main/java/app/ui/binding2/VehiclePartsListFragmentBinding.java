/*
 * Binds the parts list layout's LinearLayout root, SmartRefreshLayout and RecyclerView once, in
 * bind, and keeps them in final fields that are never null after construction.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;

import com.lorneno.merchant.R;

/**
 * Hand-written view binding (layout vehicle_parts_list_fragment); bind looks up every view by id.
 */
public final class VehiclePartsListFragmentBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private VehiclePartsListFragmentBinding(@NonNull LinearLayout root, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static VehiclePartsListFragmentBinding bind(@NonNull View rootView) {
    // refreshLayout is looked up first, so when both ids are absent only refreshLayout appears in
    // the message.
    SmartRefreshLayout refreshLayout = find(rootView, R.id.refreshLayout, "refreshLayout");
    RecyclerView recyclerView = find(rootView, R.id.recyclerView, "recyclerView");
    // A root that is not a LinearLayout throws ClassCastException here, after both lookups have
    // passed.
    return new VehiclePartsListFragmentBinding((LinearLayout) rootView, refreshLayout, recyclerView);
  }

  private static <V extends View> V find(View rootView, int id, String name) {
    V view = rootView.findViewById(id);
    // The name string only feeds this message and is not checked against the id.
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + name);
    }
    return view;
  }
}
