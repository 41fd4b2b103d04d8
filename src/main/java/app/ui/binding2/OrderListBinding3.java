/*
 * Holds the order RecyclerView and its SmartRefreshLayout for a FrameLayout-rooted list. bind
 * resolves the list first and the refresh layout second. A null from either lookup skips the
 * constructor and ends in a NullPointerException carrying that resource's name.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorneno.merchant.R;

public final class OrderListBinding3 {
  @NonNull
  public final RecyclerView orderList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public OrderListBinding3(@NonNull FrameLayout rootView, @NonNull RecyclerView orderList,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.orderList = orderList;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static OrderListBinding3 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvOrderList;
      // findViewById checks the root itself and then its descendants, returning the first view
      // that carries this id.
      RecyclerView orderList = rootView.findViewById(id);
      if (orderList == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new OrderListBinding3((FrameLayout) rootView, orderList, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
