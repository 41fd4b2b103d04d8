/*
 * Gathers the goods list, the header list and the pull-to-refresh container under a LinearLayout
 * root. bind looks them up in the order goods list, header, refresh layout and stops at the first
 * one not found. The error therefore names the earliest missing view in that order, even if later
 * ones are missing too.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorneno.merchant.R;

public final class GoodsListHeaderBinding {
  @NonNull
  public final RecyclerView goodsList;

  @NonNull
  public final RecyclerView header;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public GoodsListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView goodsList, @NonNull RecyclerView header,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.goodsList = goodsList;
    this.header = header;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static GoodsListHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvGoodsList;
      RecyclerView goodsList = rootView.findViewById(id);
      if (goodsList == null) {
        break missingId;
      }

      id = R.id.rvHeader;
      RecyclerView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new GoodsListHeaderBinding((LinearLayout) rootView, goodsList, header, refreshLayout);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if the goods
    // list was found but the header was not, the name ends in id/rvHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
