/*
 * Wraps a goods-list layout whose root is a LinearLayout. bind looks up each required child by id
 * in the order written and stops at the first one absent; otherwise it hands all of them to the
 * constructor. The constructor keeps the exposed views in public final fields. Callers reach the
 * banner, the price icons, two RecyclerViews, the SmartRefreshLayout and a type label through
 * those fields, which are the object's only state.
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
import com.lorneno.merchant.ui.common.banner.BaseBanner;

public final class GoodsListBinding3 {
  @NonNull
  public final BaseBanner banner;

  @NonNull
  public final ImageView ivPriceDown;

  @NonNull
  public final ImageView ivPriceUp;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvType;

  public GoodsListBinding3(@NonNull LinearLayout rootView, @NonNull BaseBanner banner,
      @NonNull FrameLayout goodsListFragment, @NonNull ImageView ivFilter,
      @NonNull ImageView ivPriceDown, @NonNull ImageView ivPriceUp, @NonNull ImageView ivType,
      @NonNull LinearLayout llFilter, @NonNull LinearLayout llPrice, @NonNull LinearLayout llType,
      @NonNull RecyclerView rvLeft, @NonNull RecyclerView rvType,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvFilter,
      @NonNull TextView tvPrice, @NonNull TextView tvType) {
    this.banner = banner;
    this.ivPriceDown = ivPriceDown;
    this.ivPriceUp = ivPriceUp;
    this.ivType = ivType;
    this.rvLeft = rvLeft;
    this.rvType = rvType;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvType = tvType;
  }

  @NonNull
  public static GoodsListBinding3 bind(@NonNull View rootView) {
    // id holds the view being looked up so the error can name the missing one.
    int id;
    // Each break leaves the labeled block and lands on the throw below, with id still set to the
    // view that was not found, so only a full set of views reaches the return. Lookups run in the
    // order written, so when several views are missing only the first in that order is reported.
    missingId: {
      id = R.id.banner;
      // findViewById is generic, so the result is cast to BaseBanner at this assignment. A view
      // with this id of another class throws ClassCastException rather than being treated as
      // missing.
      BaseBanner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.goodsListFragment;
      FrameLayout goodsListFragment = rootView.findViewById(id);
      if (goodsListFragment == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = rootView.findViewById(id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ivPriceDown;
      ImageView ivPriceDown = rootView.findViewById(id);
      if (ivPriceDown == null) {
        break missingId;
      }

      id = R.id.ivPriceUp;
      ImageView ivPriceUp = rootView.findViewById(id);
      if (ivPriceUp == null) {
        break missingId;
      }

      id = R.id.ivType;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.llFilter;
      LinearLayout llFilter = rootView.findViewById(id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = rootView.findViewById(id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.llType;
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.rvLeft;
      RecyclerView rvLeft = rootView.findViewById(id);
      if (rvLeft == null) {
        break missingId;
      }

      id = R.id.rvType;
      RecyclerView rvType = rootView.findViewById(id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = rootView.findViewById(id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup succeeds, so a root of another
      // type fails with ClassCastException, not with the missing-view error.
      return new GoodsListBinding3((LinearLayout) rootView, banner, goodsListFragment, ivFilter,
          ivPriceDown, ivPriceUp, ivType, llFilter, llPrice, llType, rvLeft, rvType,
          smartRefreshLayout, tvFilter, tvPrice, tvType);
    }
    // For example, with ivPriceDown absent, id is R.id.ivPriceDown and getResourceName gives its
    // full name in package:id/ivPriceDown form, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
