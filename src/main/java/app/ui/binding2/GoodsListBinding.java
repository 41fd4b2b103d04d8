/*
 * Finds a RoundBanner, a RecyclerView and a SmartRefreshLayout under a FrameLayout root and keeps
 * them in final fields. bind checks an AppBarLayout as well. Views are looked up in a fixed order,
 * and the first missing id ends in a NullPointerException that carries its resource name.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorneno.merchant.R;
import com.lorneno.merchant.ui.common.banner.RoundBanner;

public final class GoodsListBinding {
  @NonNull
  public final RoundBanner banner;

  @NonNull
  public final RecyclerView goodsList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public GoodsListBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull RoundBanner banner, @NonNull RecyclerView goodsList,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.banner = banner;
    this.goodsList = goodsList;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static GoodsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is app_bar while the constructor parameter is appBarLayout. The error message uses
      // the resource name, so a missing bar reports id/app_bar.
      id = R.id.app_bar;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      RoundBanner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      // The resource ids rvGoodsList and smartRefreshLayout differ from the field names goodsList
      // and refreshLayout. Search the layout for the id names when one of these errors appears.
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

      // The FrameLayout cast happens only after all four views are found, so a wrong root type
      // surfaces as ClassCastException, not as a missing-view error.
      return new GoodsListBinding((FrameLayout) rootView, appBarLayout, banner, goodsList,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
