/*
 * Wraps the views of a coupon item in typed final fields, so callers do not have to look them up
 * by ID again. The static bind searches the given root for each required child and throws a
 * NullPointerException naming the first ID it cannot find. If every child is found, it passes the
 * views to the constructor, which stores them.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorneno.merchant.R;

import library.common.framework.ui.widget.RoundImageView;

public final class CouponItemBinding {
  public final @NonNull RoundImageView cover;

  /**
   * 卡券编号
   */
  public final @NonNull TextView couponNo;

  /**
   * 券名
   */
  public final @NonNull TextView discountName;

  /**
   * 店铺名
   */
  public final @NonNull TextView shopName;

  /**
   * 时间
   */
  public final @NonNull TextView time;

  /**
   * 所属用户
   */
  public final @NonNull TextView user;

  public CouponItemBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView cover,
      @NonNull TextView couponNo, @NonNull TextView discountName, @NonNull TextView shopName,
      @NonNull TextView time, @NonNull TextView user) {
    this.cover = cover;
    this.couponNo = couponNo;
    this.discountName = discountName;
    this.shopName = shopName;
    this.time = time;
    this.user = user;
  }

  /**
   * The root must itself be a LinearLayout, because the result is built by casting it; any other
   * root type throws ClassCastException at the return.
   */
  public static @NonNull CouponItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the ID that came back
    // null.
    missingId: {
      id = R.id.ivCover;
      RoundImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.tvCouponNo;
      TextView couponNo = rootView.findViewById(id);
      if (couponNo == null) {
        break missingId;
      }

      id = R.id.tvDiscountName;
      TextView discountName = rootView.findViewById(id);
      if (discountName == null) {
        break missingId;
      }

      id = R.id.tvShop;
      TextView shopName = rootView.findViewById(id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tvUser;
      TextView user = rootView.findViewById(id);
      if (user == null) {
        break missingId;
      }

      return new CouponItemBinding((LinearLayout) rootView, cover, couponNo, discountName, shopName,
          time, user);
    }
    // For example, if tvShop is absent, the labelled block is left at that step and the message
    // ends in a name of the form package:id/tvShop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
