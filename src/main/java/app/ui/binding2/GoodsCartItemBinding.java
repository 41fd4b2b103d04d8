/*
 * Binds a cart goods row. bind casts the row to LinearLayout up front, then looks up cover, minus,
 * plus and six text views in a fixed order. It builds the binding only when all are present and
 * otherwise throws with the name of the first missing id.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorneno.merchant.R;

import library.common.framework.ui.widget.RoundImageView;

public final class GoodsCartItemBinding {
  /**
   * Image view found under R.id.ivGoodsCover, typed as RoundImageView, so a plain ImageView at
   * that id fails on assignment with ClassCastException.
   */
  @NonNull
  public final RoundImageView goodsCoverImage;

  /**
   * minusButton and plusButton are ImageViews from R.id.ivMinus and R.id.ivPlus, not Button
   * widgets.
   */
  @NonNull
  public final ImageView minusButton;

  @NonNull
  public final ImageView plusButton;

  @NonNull
  public final TextView goodsNameText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView barCodeText;

  @NonNull
  public final TextView productCodeText;

  @NonNull
  public final TextView salesPriceText;

  @NonNull
  public final TextView specText;

  /**
   * Receives the row twice, as root and as vRoot, because bind passes the same view for both.
   */
  public GoodsCartItemBinding(@NonNull LinearLayout root, @NonNull LinearLayout vRoot,
      @NonNull RoundImageView ivGoodsCover, @NonNull ImageView ivMinus,
      @NonNull ImageView ivPlus, @NonNull TextView tvGoodsName,
      @NonNull TextView tvNumber, @NonNull TextView tvProductBarCode,
      @NonNull TextView tvProductCode, @NonNull TextView tvSalesPrice,
      @NonNull TextView tvSpec) {
    this.goodsCoverImage = ivGoodsCover;
    this.minusButton = ivMinus;
    this.plusButton = ivPlus;
    this.goodsNameText = tvGoodsName;
    this.numberText = tvNumber;
    // barCodeText holds the view found under R.id.tvProductBarCode.
    this.barCodeText = tvProductBarCode;
    this.productCodeText = tvProductCode;
    this.salesPriceText = tvSalesPrice;
    this.specText = tvSpec;
  }

  @NonNull
  public static GoodsCartItemBinding bind(@NonNull View view) {
    // This cast runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException even when every child exists.
    LinearLayout root = (LinearLayout) view;
    // After a break, holds the id of the first lookup that returned null.
    int id;
    missingId: {
      // Lookups run in this order. The first missing id ends the block, so ids further down are
      // never checked.
      id = R.id.ivGoodsCover;
      RoundImageView ivGoodsCover = view.findViewById(id);
      if (ivGoodsCover == null) {
        break missingId;
      }

      id = R.id.ivMinus;
      ImageView ivMinus = view.findViewById(id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      ImageView ivPlus = view.findViewById(id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = view.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = view.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvProductBarCode;
      TextView tvProductBarCode = view.findViewById(id);
      if (tvProductBarCode == null) {
        break missingId;
      }

      id = R.id.tvProductCode;
      TextView tvProductCode = view.findViewById(id);
      if (tvProductCode == null) {
        break missingId;
      }

      id = R.id.tvSalesPrice;
      TextView tvSalesPrice = view.findViewById(id);
      if (tvSalesPrice == null) {
        break missingId;
      }

      id = R.id.tvSpec;
      TextView tvSpec = view.findViewById(id);
      if (tvSpec == null) {
        break missingId;
      }

      // Both root arguments are the same object: the cast view and the local root.
      return new GoodsCartItemBinding((LinearLayout) view, root, ivGoodsCover, ivMinus, ivPlus,
          tvGoodsName, tvNumber, tvProductBarCode, tvProductCode, tvSalesPrice, tvSpec);
    }
    // Example: if only R.id.tvSpec is missing, the eight earlier lookups pass and the message
    // names tvSpec in its package:id/tvSpec form.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
