/*
 * Binds a home screen laid out under a LinearLayout root: an app bar with toolbar, a blur shadow
 * view, a banner, a list and the refresh container around it. bind looks up eleven children in
 * order and stops at the first one that is absent. It then throws with that id's resource name. On
 * success, six of the found views are kept as fields, while the scan icon, three wait rows and the
 * search row are only required to exist.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorneno.merchant.R;
import com.lorneno.merchant.ui.common.banner.RoundBanner;
import com.lorneno.merchant.ui.home.widget.BlurShadow;

public final class HomeBinding {

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BlurShadow blurShadow;

  @NonNull
  public final RoundBanner roundBanner;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  public HomeBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull BlurShadow layoutHomeTopBg2, @NonNull ImageView ivScan,
      @NonNull LinearLayout llWaitPay, @NonNull LinearLayout llWaitReceive,
      @NonNull LinearLayout llWaitWriteOff, @NonNull RoundBanner roundBanner,
      @NonNull RecyclerView rv, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull Toolbar toolbar, @NonNull LinearLayout vSearchGoods) {
    this.appBar = appBar;
    // The view found under R.id.blurShadow arrives in the parameter layoutHomeTopBg2 and is
    // exposed as blurShadow.
    this.blurShadow = layoutHomeTopBg2;
    this.roundBanner = roundBanner;
    this.recyclerView = rv;
    this.refreshLayout = smartRefreshLayout;
    this.toolbar = toolbar;
  }

  public static HomeBinding bind(View rootView) {
    // Set before each lookup so the exception path can report which view was missing.
    int id;
    missingId: {
      // The layout id is app_bar, with an underscore, while the field is appBar, so both names
      // must be kept in step when the layout changes.
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.blurShadow;
      BlurShadow layoutHomeTopBg2 = rootView.findViewById(id);
      if (layoutHomeTopBg2 == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.llWaitPay;
      LinearLayout llWaitPay = rootView.findViewById(id);
      if (llWaitPay == null) {
        break missingId;
      }

      id = R.id.llWaitReceive;
      LinearLayout llWaitReceive = rootView.findViewById(id);
      if (llWaitReceive == null) {
        break missingId;
      }

      id = R.id.llWaitWriteOff;
      LinearLayout llWaitWriteOff = rootView.findViewById(id);
      if (llWaitWriteOff == null) {
        break missingId;
      }

      id = R.id.roundBanner;
      RoundBanner roundBanner = rootView.findViewById(id);
      if (roundBanner == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vSearchGoods;
      LinearLayout vSearchGoods = rootView.findViewById(id);
      if (vSearchGoods == null) {
        break missingId;
      }

      // The root is cast here, after all eleven children are found, so a non-LinearLayout root
      // throws ClassCastException rather than the missing-view exception.
      return new HomeBinding((LinearLayout) rootView, appBar, layoutHomeTopBg2, ivScan, llWaitPay,
          llWaitReceive, llWaitWriteOff, roundBanner, rv, smartRefreshLayout, toolbar,
          vSearchGoods);
    }
    // For example, if every view through roundBanner exists but R.id.rv does not, the message
    // carries rv's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
