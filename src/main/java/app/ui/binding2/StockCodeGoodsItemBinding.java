/*
 * Maps the views of one goods row to typed fields after the row layout is inflated. bind checks
 * eleven ids in a fixed order, from the checkbox through the two price texts, and hands every
 * found view to the public constructor, which keeps nine of them. A null from any lookup leaves
 * the labelled block with id still set to that lookup, so the code after the block can name the
 * resource in a NullPointerException. The class holds no state beyond these final fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorneno.merchant.R;

import library.common.framework.ui.widget.RoundImageView;

/**
 * Binds one goods row with checkbox, cover, quantity buttons and text fields. Constructor
 * parameters keep the view ID names while fields use shorter names.
 */
public final class StockCodeGoodsItemBinding {
  /**
   * Field names differ from the ids: checkBox is the view with id cb, number is tvNumber and
   * wholesalePrice is tvWholesalePrice, so searching the layout by field name finds nothing.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final RoundImageView goodsCover;

  @NonNull
  public final ImageView minusButton;

  @NonNull
  public final ImageView plusButton;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView productBarCode;

  @NonNull
  public final TextView spec;

  @NonNull
  public final TextView wholesalePrice;

  /**
   * clDetail, tvVipWholesalePrice and rootView are accepted but not stored; only tvWholesalePrice
   * is exposed as wholesalePrice.
   */
  public StockCodeGoodsItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cb,
      @NonNull ConstraintLayout clDetail, @NonNull RoundImageView ivGoodsCover,
      @NonNull ImageView ivMinus, @NonNull ImageView ivPlus, @NonNull TextView tvGoodsName,
      @NonNull TextView tvNumber, @NonNull TextView tvProductBarCode, @NonNull TextView tvSpec,
      @NonNull TextView tvVipWholesalePrice, @NonNull TextView tvWholesalePrice) {
    // Assignments follow the parameter list. Because five parameters are TextViews, swapping two
    // arguments in bind would still compile and silently fill the wrong field.
    this.checkBox = cb;
    this.goodsCover = ivGoodsCover;
    this.minusButton = ivMinus;
    this.plusButton = ivPlus;
    this.goodsName = tvGoodsName;
    this.number = tvNumber;
    this.productBarCode = tvProductBarCode;
    this.spec = tvSpec;
    this.wholesalePrice = tvWholesalePrice;
  }

  @NonNull
  public static StockCodeGoodsItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. After the block it is the id whose lookup returned null; for
    // example, with the first eight views found, it is tvSpec.
    int id;
    missingId: {
      id = R.id.cb;
      CheckBox cb = rootView.findViewById(id);
      if (cb == null) {
        break missingId;
      }

      // clDetail and tvVipWholesalePrice are still looked up and required, so removing either from
      // the layout makes bind throw despite no field using them.
      id = R.id.clDetail;
      ConstraintLayout clDetail = rootView.findViewById(id);
      if (clDetail == null) {
        break missingId;
      }

      id = R.id.ivGoodsCover;
      RoundImageView ivGoodsCover = rootView.findViewById(id);
      if (ivGoodsCover == null) {
        break missingId;
      }

      id = R.id.ivMinus;
      ImageView ivMinus = rootView.findViewById(id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      ImageView ivPlus = rootView.findViewById(id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvProductBarCode;
      TextView tvProductBarCode = rootView.findViewById(id);
      if (tvProductBarCode == null) {
        break missingId;
      }

      id = R.id.tvSpec;
      TextView tvSpec = rootView.findViewById(id);
      if (tvSpec == null) {
        break missingId;
      }

      id = R.id.tvVipWholesalePrice;
      TextView tvVipWholesalePrice = rootView.findViewById(id);
      if (tvVipWholesalePrice == null) {
        break missingId;
      }

      // This is the last required lookup; only when it succeeds does control reach the return.
      id = R.id.tvWholesalePrice;
      TextView tvWholesalePrice = rootView.findViewById(id);
      if (tvWholesalePrice == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new StockCodeGoodsItemBinding((LinearLayout) rootView, cb, clDetail, ivGoodsCover, ivMinus,
          ivPlus, tvGoodsName, tvNumber, tvProductBarCode, tvSpec, tvVipWholesalePrice,
          tvWholesalePrice);
    }
    // Runs only when a break left the block, since the block otherwise returns. The name comes
    // from the resources of the bound view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
