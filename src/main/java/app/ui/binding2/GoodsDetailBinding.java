/*
 * Gathers the views of a goods detail screen rooted in a ConstraintLayout. These are the two
 * banners and the banner indicator, the title, price and spec texts, the cart count, the scroll
 * view, the web view and a nested binding for the included title bar. bind runs 23 ID lookups in a
 * fixed order. The first missing view aborts with a NullPointerException carrying its resource
 * name. Only after every lookup succeeds is the root cast and the binding constructed. Callers
 * therefore receive either a binding whose fields are all non-null or an exception.
 */
package app.ui.binding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.lorneno.merchant.R;
import com.lorneno.merchant.ui.common.banner.BaseBanner;
import com.lorneno.merchant.ui.common.banner.RoundBanner;

import app.ui.binding.TitleBarBinding;
import library.common.framework.ui.widget.ListenableScrollView;

public final class GoodsDetailBinding {
  public final BaseBanner banner;

  public final RoundBanner bannerAd;

  public final TextView bannerIndicator;

  public final TextView cartCount;

  public final TextView goodsTitle;

  public final TextView guidePrice;

  public final TextView specs;

  public final TextView specsLabel;

  public final TextView vipWholesalePrice;

  public final TextView wholesalePrice;

  public final TextView wholesalePriceDecimal;

  /**
   * Unlike the other fields, this is a binding object for the included title bar rather than a
   * single view. Its children are reached through it.
   */
  public final TitleBarBinding titleBar;

  public final ListenableScrollView scrollView;

  public final WebView webView;

  /**
   * Of the 24 arguments, 14 are stored as fields. The cart container, coordinator, bottom and spec
   * containers, action texts, contact view, divider and the root itself are only checked for
   * presence by bind.
   */
  public GoodsDetailBinding(ConstraintLayout rootView, BaseBanner banner, RoundBanner bannerAd,
      ConstraintLayout clCart, CoordinatorLayout coordinatorLayout, TitleBarBinding includeTitle,
      ImageView ivCart, LinearLayout llBottom, LinearLayout llSpecs, ListenableScrollView scrollView,
      TextView tvAddCart, TextView tvBannerIndicator, TextView tvBuyNow, TextView tvCartNum,
      TextView tvGoodsTitle, TextView tvGuidePrice, TextView tvSpecs, TextView tvSpecsLabel,
      TextView tvVipWholesalePrice, TextView tvWholesalePrice, TextView tvWholesalePriceDecimal,
      LinearLayout vContactCustomer, View vDivider, WebView webView) {
    this.banner = banner;
    this.bannerAd = bannerAd;
    this.titleBar = includeTitle;
    this.scrollView = scrollView;
    this.bannerIndicator = tvBannerIndicator;
    this.cartCount = tvCartNum;
    this.goodsTitle = tvGoodsTitle;
    this.guidePrice = tvGuidePrice;
    this.specs = tvSpecs;
    this.specsLabel = tvSpecsLabel;
    this.vipWholesalePrice = tvVipWholesalePrice;
    this.wholesalePrice = tvWholesalePrice;
    this.wholesalePriceDecimal = tvWholesalePriceDecimal;
    this.webView = webView;
  }

  public static GoodsDetailBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.banner;
      BaseBanner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bannerAd;
      RoundBanner bannerAd = rootView.findViewById(id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.clCart;
      ConstraintLayout clCart = rootView.findViewById(id);
      if (clCart == null) {
        break missingId;
      }

      // The IDs mix camelCase and snake_case. Each R.id constant must match the name used in the
      // layout exactly, or the lookup returns null and bind throws.
      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.includeTitle;
      // The include is fetched as a plain View and handed straight to TitleBarBinding.bind. That
      // call runs before the remaining lookups, so anything it throws surfaces before a later
      // missing view could be reported.
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(includeTitle);

      id = R.id.ivCart;
      ImageView ivCart = rootView.findViewById(id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_specs;
      LinearLayout llSpecs = rootView.findViewById(id);
      if (llSpecs == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // ListenableScrollView is the library's scroll view type. A plain ScrollView with this ID
      // would fail the assignment cast rather than the null check.
      ListenableScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_add_cart;
      TextView tvAddCart = rootView.findViewById(id);
      if (tvAddCart == null) {
        break missingId;
      }

      id = R.id.tv_banner_indicator;
      TextView tvBannerIndicator = rootView.findViewById(id);
      if (tvBannerIndicator == null) {
        break missingId;
      }

      id = R.id.tv_buy_now;
      TextView tvBuyNow = rootView.findViewById(id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = R.id.tvCartNum;
      TextView tvCartNum = rootView.findViewById(id);
      if (tvCartNum == null) {
        break missingId;
      }

      id = R.id.tv_goods_title;
      TextView tvGoodsTitle = rootView.findViewById(id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tvGuidePrice;
      TextView tvGuidePrice = rootView.findViewById(id);
      if (tvGuidePrice == null) {
        break missingId;
      }

      id = R.id.tv_specs;
      TextView tvSpecs = rootView.findViewById(id);
      if (tvSpecs == null) {
        break missingId;
      }

      id = R.id.tv_specs_label;
      TextView tvSpecsLabel = rootView.findViewById(id);
      if (tvSpecsLabel == null) {
        break missingId;
      }

      id = R.id.tvVipWholesalePrice;
      TextView tvVipWholesalePrice = rootView.findViewById(id);
      if (tvVipWholesalePrice == null) {
        break missingId;
      }

      id = R.id.tvWholesalePrice;
      TextView tvWholesalePrice = rootView.findViewById(id);
      if (tvWholesalePrice == null) {
        break missingId;
      }

      id = R.id.tvWholesalePriceDecimal;
      TextView tvWholesalePriceDecimal = rootView.findViewById(id);
      if (tvWholesalePriceDecimal == null) {
        break missingId;
      }

      id = R.id.vContactCustomer;
      LinearLayout vContactCustomer = rootView.findViewById(id);
      if (vContactCustomer == null) {
        break missingId;
      }

      id = R.id.v_divider;
      // Typed as plain View, so any view class carrying this ID passes the check.
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.web_view;
      // The web view is the last lookup, so a missing web_view is reported only when all 22
      // earlier views are present.
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups succeed. A root of another
      // type throws ClassCastException at this point.
      return new GoodsDetailBinding((ConstraintLayout) rootView, banner, bannerAd, clCart,
          coordinatorLayout, binding_titleBar, ivCart, llBottom, llSpecs, scrollView, tvAddCart,
          tvBannerIndicator, tvBuyNow, tvCartNum, tvGoodsTitle, tvGuidePrice, tvSpecs, tvSpecsLabel,
          tvVipWholesalePrice, tvWholesalePrice, tvWholesalePriceDecimal, vContactCustomer, vDivider,
          webView);
    }
    // id still holds the ID of the failed lookup, because every step assigns id before searching
    // and breaks immediately on null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
