/*
 * Holds the views of a sheet layout, with amount, price and stock fields, as typed final fields.
 * bind looks up every required view under the given root in a fixed order. Each step assigns id
 * first and breaks out of the labelled block on the first null, which then becomes a
 * NullPointerException naming that ID. When all views are present, the root is cast to FrameLayout
 * and the views pass to the constructor by position.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorneno.merchant.R;

public final class SpecSheetBinding {
  /**
   * 背景模糊
   */
  public final @NonNull ConstraintLayout blurView;

  /**
   * 减一
   */
  public final @NonNull ImageView minusIcon;

  /**
   * 加一
   */
  public final @NonNull ImageView plusIcon;

  /**
   * 属性图
   */
  public final @NonNull ImageView specPicture;

  /**
   * 属性列表
   */
  public final @NonNull LinearLayout attributesLayout;

  /**
   * 加入购物车
   */
  public final @NonNull TextView addCartText;

  /**
   * 数量
   */
  public final @NonNull TextView amountText;

  /**
   * 立即购买
   */
  public final @NonNull TextView buyNowText;

  /**
   * 参考价文本框
   */
  public final @NonNull TextView guidePrice;

  /**
   * 已选的属性
   */
  public final @NonNull TextView specsText;

  /**
   * 商品库存
   */
  public final @NonNull TextView stockText;

  /**
   * VIP批发价格
   */
  public final @NonNull TextView vipWholesalePrice;

  /**
   * VIP批发节省
   */
  public final @NonNull TextView vipWholesalePriceSaved;

  /**
   * 商品价格
   */
  public final @NonNull TextView wholesalePrice;

  /**
   * 商品价格小数
   */
  public final @NonNull TextView wholesalePriceDecimal;

  /**
   * Found under R.id.vBuyVip and typed as LinearLayout, so a view of another class there fails the
   * cast in bind.
   */
  public final @NonNull LinearLayout vipBuyLayout;

  /**
   * The 22 views are matched by position, and many neighbours share a type, so a swapped argument
   * in the call in bind still compiles.
   */
  public SpecSheetBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout blurView,
      @NonNull LinearLayout bottomLayout, @NonNull FrameLayout closeLayout,
      @NonNull ImageView minusIcon, @NonNull ImageView plusIcon, @NonNull ImageView specPicture,
      @NonNull LinearLayout amountLayout, @NonNull LinearLayout attributesLayout,
      @NonNull ScrollView attributesScroll, @NonNull TextView addCartText,
      @NonNull TextView amountText, @NonNull TextView buyNowText, @NonNull TextView guidePrice,
      @NonNull TextView specsText, @NonNull TextView stockText,
      @NonNull TextView vipWholesalePrice, @NonNull TextView vipWholesalePriceSaved,
      @NonNull TextView wholesalePrice, @NonNull TextView wholesalePriceDecimal,
      @NonNull TextView wholesalePriceLabel, @NonNull LinearLayout vipBuyLayout) {
    this.blurView = blurView;
    this.minusIcon = minusIcon;
    this.plusIcon = plusIcon;
    this.specPicture = specPicture;
    this.attributesLayout = attributesLayout;
    this.addCartText = addCartText;
    this.amountText = amountText;
    this.buyNowText = buyNowText;
    this.guidePrice = guidePrice;
    this.specsText = specsText;
    this.stockText = stockText;
    this.vipWholesalePrice = vipWholesalePrice;
    this.vipWholesalePriceSaved = vipWholesalePriceSaved;
    this.wholesalePrice = wholesalePrice;
    this.wholesalePriceDecimal = wholesalePriceDecimal;
    this.vipBuyLayout = vipBuyLayout;
  }

  /**
   * rootView must be a FrameLayout, as it is cast at the return.
   */
  public static @NonNull SpecSheetBinding bind(@NonNull View rootView) {
    int id;
    // The IDs mix camelCase and snake_case forms, and each must be written exactly as the layout
    // declares it.
    missingId: {
      id = R.id.blurView;
      ConstraintLayout blurView = rootView.findViewById(id);
      if (blurView == null) {
        break missingId;
      }

      // cl_bottom is read as a LinearLayout, so the class the layout gives it must be LinearLayout
      // or a subclass, or the assignment throws ClassCastException.
      id = R.id.cl_bottom;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.fl_close;
      FrameLayout closeLayout = rootView.findViewById(id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.iv_minus;
      ImageView minusIcon = rootView.findViewById(id);
      if (minusIcon == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      ImageView plusIcon = rootView.findViewById(id);
      if (plusIcon == null) {
        break missingId;
      }

      id = R.id.iv_spec_pic;
      ImageView specPicture = rootView.findViewById(id);
      if (specPicture == null) {
        break missingId;
      }

      id = R.id.ll_amount;
      LinearLayout amountLayout = rootView.findViewById(id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.ll_attributes;
      LinearLayout attributesLayout = rootView.findViewById(id);
      if (attributesLayout == null) {
        break missingId;
      }

      id = R.id.sv_attributes;
      ScrollView attributesScroll = rootView.findViewById(id);
      if (attributesScroll == null) {
        break missingId;
      }

      id = R.id.tv_add_cart;
      TextView addCartText = rootView.findViewById(id);
      if (addCartText == null) {
        break missingId;
      }

      // tv_amount is fetched between tv_add_cart and tv_buy_now; this order alone decides which ID
      // the error names when several views are absent.
      id = R.id.tv_amount;
      TextView amountText = rootView.findViewById(id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.tv_buy_now;
      TextView buyNowText = rootView.findViewById(id);
      if (buyNowText == null) {
        break missingId;
      }

      id = R.id.tvGuidePrice;
      TextView guidePrice = rootView.findViewById(id);
      if (guidePrice == null) {
        break missingId;
      }

      id = R.id.tv_specs;
      TextView specsText = rootView.findViewById(id);
      if (specsText == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      TextView stockText = rootView.findViewById(id);
      if (stockText == null) {
        break missingId;
      }

      // Every price view, VIP and regular alike, is required; no path binds the sheet without
      // them.
      id = R.id.tvVipWholesalePrice;
      TextView vipWholesalePrice = rootView.findViewById(id);
      if (vipWholesalePrice == null) {
        break missingId;
      }

      id = R.id.tvVipWholesalePriceSaved;
      TextView vipWholesalePriceSaved = rootView.findViewById(id);
      if (vipWholesalePriceSaved == null) {
        break missingId;
      }

      id = R.id.tvWholesalePrice;
      TextView wholesalePrice = rootView.findViewById(id);
      if (wholesalePrice == null) {
        break missingId;
      }

      id = R.id.tvWholesalePriceDecimal;
      TextView wholesalePriceDecimal = rootView.findViewById(id);
      if (wholesalePriceDecimal == null) {
        break missingId;
      }

      // The price label is required as well, so a layout without it throws here.
      id = R.id.tvWholesalePriceLabel;
      TextView wholesalePriceLabel = rootView.findViewById(id);
      if (wholesalePriceLabel == null) {
        break missingId;
      }

      id = R.id.vBuyVip;
      LinearLayout vipBuyLayout = rootView.findViewById(id);
      if (vipBuyLayout == null) {
        break missingId;
      }

      // Reached only when all 21 lookups returned non-null views.
      return new SpecSheetBinding((FrameLayout) rootView, blurView, bottomLayout, closeLayout,
          minusIcon, plusIcon, specPicture, amountLayout, attributesLayout, attributesScroll,
          addCartText, amountText, buyNowText, guidePrice, specsText, stockText, vipWholesalePrice,
          vipWholesalePriceSaved, wholesalePrice, wholesalePriceDecimal, wholesalePriceLabel,
          vipBuyLayout);
    }
    // For example, if tv_stock is absent, the lookups through tv_specs succeed and id is
    // R.id.tv_stock at the break. The exception message then ends in that resource's name, of the
    // form package:id/tv_stock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
