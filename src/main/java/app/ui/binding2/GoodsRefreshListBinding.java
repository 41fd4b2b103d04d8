/*
 * Binds a FrameLayout screen made of a goods RecyclerView and a SmartRefreshLayout. bind searches
 * the root's view tree for each id and keeps the views it finds. The root is cast to FrameLayout
 * only in the final constructor call, so a missing child is reported before a wrong root type
 * would be.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorneno.merchant.R;

public final class GoodsRefreshListBinding {
  @NonNull
  public final RecyclerView goodsList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public GoodsRefreshListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView goodsList, @NonNull SmartRefreshLayout refreshLayout) {
    this.goodsList = goodsList;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static GoodsRefreshListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvGoodsList;
      RecyclerView goodsList = rootView.findViewById(id);
      if (goodsList == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new GoodsRefreshListBinding((FrameLayout) rootView, goodsList, refreshLayout);
    }
    // This line is reached only through a break, so id is the last id assigned before the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
