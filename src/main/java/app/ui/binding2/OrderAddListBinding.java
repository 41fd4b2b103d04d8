/*
 * Binds a list screen with an add button, a refresh container and an order list under a
 * LinearLayout root. bind needs all three children and throws, naming the first absent one. The
 * button must exist, but only the list, the refresh layout and the root are kept.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorneno.merchant.R;

public final class OrderAddListBinding {

  @NonNull
  public final RecyclerView orderList;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public OrderAddListBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull RecyclerView rvOrderList, @NonNull SmartRefreshLayout smartRefreshLayout) {
    // The root itself is stored, so rootLayout is the outermost layout, not a child found by id.
    this.rootLayout = rootView;
    this.orderList = rvOrderList;
    this.refreshLayout = smartRefreshLayout;
  }

  public static OrderAddListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnAdd;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.rvOrderList;
      RecyclerView rvOrderList = rootView.findViewById(id);
      if (rvOrderList == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The root cast happens after all three lookups, so a root of another type throws
      // ClassCastException here.
      return new OrderAddListBinding((LinearLayout) rootView, btnAdd, rvOrderList,
          smartRefreshLayout);
    }
    // For example, with btnAdd present but rvOrderList missing, the message names
    // R.id.rvOrderList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
