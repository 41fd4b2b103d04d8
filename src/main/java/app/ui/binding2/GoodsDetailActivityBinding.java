/*
 * Binds a goods detail screen under a ConstraintLayout root: a scroll view, banners, a web view,
 * price and spec texts, cart texts and an included title bar. bind looks up each id in a fixed
 * order inside a labelled block, storing the id first so the single throw after the block can name
 * the first missing view. The title bar is found as a plain View and bound in turn by
 * TitleBarBinding.bind, which runs only after every other lookup here has succeeded. Several field
 * names differ from the ids they are filled from, so the id in bind, not the field name, tells
 * which view a field holds.
 */
package app.ui.binding2;

import android.view.View;
import app.ui.binding.TitleBarBinding;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.lorneno.merchant.R;
import com.lorneno.merchant.ui.common.banner.BaseBanner;
import com.lorneno.merchant.ui.common.banner.RoundBanner;
import library.common.framework.ui.widget.ListenableScrollView;

/**
 * Views of the layout this binding is made for, looked up by id; bind throws when one is missing.
 */
public final class GoodsDetailActivityBinding {

  /**
   * Unlike most bindings in this package, the root here is a ConstraintLayout, so bind casts to
   * that type.
   */
  public final ConstraintLayout root;

  /**
   * ListenableScrollView comes from library.common.framework.ui.widget; the view under scrollView
   * must be that class or the implicit cast throws.
   */
  public final ListenableScrollView scrollView;
  public final BaseBanner banner;
  public final TextView addCartButton;
  public final TextView pageIndicator;
  public final TextView goodsName;
  public final TextView specsLabel;
  public final TextView vipWholesalePrice;
  public final TextView specs;
  public final TextView cartCount;
  public final TextView guidePrice;
  public final TextView goodsTitle;
  public final RoundBanner bannerAd;
  public final RoundBanner bannerView;
  public final WebView detailWebView;
  public final TextView cartBadge;

  /**
   * A nested binding rather than a view. Its own children are resolved by TitleBarBinding.bind
   * when this binding is built.
   */
  public final TitleBarBinding includeTitle;

  private GoodsDetailActivityBinding(ConstraintLayout root, ListenableScrollView scrollView, BaseBanner banner, TextView addCartButton, TextView pageIndicator, TextView goodsName, TextView specsLabel, TextView vipWholesalePrice, TextView specs, TextView cartCount, TextView guidePrice, TextView goodsTitle, RoundBanner bannerAd, RoundBanner bannerView, WebView detailWebView, TextView cartBadge, TitleBarBinding includeTitle) {
    this.root = root;
    this.scrollView = scrollView;
    this.banner = banner;
    this.addCartButton = addCartButton;
    this.pageIndicator = pageIndicator;
    this.goodsName = goodsName;
    this.specsLabel = specsLabel;
    this.vipWholesalePrice = vipWholesalePrice;
    this.specs = specs;
    this.cartCount = cartCount;
    this.guidePrice = guidePrice;
    this.goodsTitle = goodsTitle;
    this.bannerAd = bannerAd;
    this.bannerView = bannerView;
    this.detailWebView = detailWebView;
    this.cartBadge = cartBadge;
    this.includeTitle = includeTitle;
  }

  /**
   * Returns the ConstraintLayout type, so callers get the root without casting.
   */
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * None of the lookups are annotated, but a null result always breaks to the throw, so a returned
   * binding never holds a null view.
   */
  public static GoodsDetailActivityBinding bind(View rootView) {
    int id;
    missingId: {
      // The first lookup. If it fails, the message names scrollView and nothing else has been
      // resolved.
      id = R.id.scrollView;
      ListenableScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.banner;
      BaseBanner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.tvBannerIndicator;
      TextView addCartButton = rootView.findViewById(id);
      if (addCartButton == null) {
        break missingId;
      }

      id = R.id.tvBannerIndicator;
      TextView pageIndicator = rootView.findViewById(id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView goodsName = rootView.findViewById(id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.tvWholesalePrice;
      TextView specsLabel = rootView.findViewById(id);
      if (specsLabel == null) {
        break missingId;
      }

      id = R.id.tvWholesalePriceDecimal;
      TextView vipWholesalePrice = rootView.findViewById(id);
      if (vipWholesalePrice == null) {
        break missingId;
      }

      id = R.id.tvVipWholesalePrice;
      TextView specs = rootView.findViewById(id);
      if (specs == null) {
        break missingId;
      }

      id = R.id.tvGuidePrice;
      TextView cartCount = rootView.findViewById(id);
      if (cartCount == null) {
        break missingId;
      }

      id = R.id.tvSpecsLabel;
      TextView guidePrice = rootView.findViewById(id);
      if (guidePrice == null) {
        break missingId;
      }

      id = R.id.tvSpecs;
      TextView goodsTitle = rootView.findViewById(id);
      if (goodsTitle == null) {
        break missingId;
      }

      id = R.id.bannerAd;
      RoundBanner bannerAd = rootView.findViewById(id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.bannerAd;
      RoundBanner bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      // The web view field is typed android.webkit.WebView; a custom subclass under this id still
      // passes the cast.
      id = R.id.webView;
      WebView detailWebView = rootView.findViewById(id);
      if (detailWebView == null) {
        break missingId;
      }

      id = R.id.tvCartNum;
      TextView cartBadge = rootView.findViewById(id);
      if (cartBadge == null) {
        break missingId;
      }

      // titleBar is fetched as a plain View because only TitleBarBinding.bind inspects it further.
      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The ConstraintLayout cast and the nested TitleBarBinding.bind both happen while the
      // constructor arguments are evaluated. A failure in either one leaves no binding built.
      return new GoodsDetailActivityBinding((ConstraintLayout) rootView, scrollView, banner, addCartButton, pageIndicator, goodsName, specsLabel, vipWholesalePrice, specs, cartCount, guidePrice, goodsTitle, bannerAd, bannerView, detailWebView, cartBadge, TitleBarBinding.bind(titleBar));
    }
    // Runs only after a break, turning the id recorded by the failed lookup into its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
