/*
 * Binds an order list screen whose root is a FrameLayout, exposing the list, its refresh container
 * and the empty-state layout. bind looks up seven children in a fixed order. Any absent one ends
 * the lookups with an exception naming that id. The empty icon, empty text, option text and
 * load-back row are required but not stored.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorneno.merchant.R;

public final class OrderListBinding {

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView orderList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;


  public OrderListBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull RecyclerView rvOrderList, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvEmpty, @NonNull TextView tvOption, @NonNull LinearLayout vEmpty,
      @NonNull LinearLayout vLoadBack) {
    this.orderList = rvOrderList;
    this.refreshLayout = smartRefreshLayout;
    // emptyView is the v_empty container, not the iv_empty image or the tv_empty text inside the
    // same state.
    this.emptyView = vEmpty;
  }

  public static OrderListBinding bind(View rootView) {
    int id;
    missingId: {
      // The empty-state ids use underscores (iv_empty, tv_empty, tv_option, v_empty, v_loadBack),
      // unlike the camel-case list ids.
      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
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

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_option;
      TextView tvOption = rootView.findViewById(id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.v_empty;
      LinearLayout vEmpty = rootView.findViewById(id);
      if (vEmpty == null) {
        break missingId;
      }

      id = R.id.v_loadBack;
      LinearLayout vLoadBack = rootView.findViewById(id);
      if (vLoadBack == null) {
        break missingId;
      }

      // Unlike the other bindings here, the root is cast to FrameLayout, so this binding fits only
      // a layout with a FrameLayout root.
      return new OrderListBinding((FrameLayout) rootView, ivEmpty, rvOrderList, smartRefreshLayout,
          tvEmpty, tvOption, vEmpty, vLoadBack);
    }
    // For example, if the first five views exist and v_empty does not, id is R.id.v_empty and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
