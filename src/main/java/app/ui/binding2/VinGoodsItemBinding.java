/*
 * Binds one goods item row with a ConstraintLayout root: a cover image, name, spec, sales price,
 * count, the tvVins text and the llVinList container. bind casts the root first, then looks up
 * seven children in a fixed order. It throws naming the first id it cannot find; otherwise every
 * field holds a non-null view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorneno.merchant.R;

import library.common.framework.ui.widget.RoundImageView;

public final class VinGoodsItemBinding {
  @NonNull
  public final RoundImageView goodsCover;

  @NonNull
  public final LinearLayout vinList;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView salesPrice;

  @NonNull
  public final TextView spec;

  @NonNull
  public final TextView vins;

  /**
   * When called from bind, rootView and rootLayout are the same ConstraintLayout, cast twice. The
   * other parameters are renamed on assignment; for example, tvCount becomes count and
   * ivGoodsCover becomes goodsCover.
   */
  public VinGoodsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull RoundImageView ivGoodsCover,
      @NonNull LinearLayout llVinList, @NonNull TextView tvCount, @NonNull TextView tvGoodsName,
      @NonNull TextView tvSalesPrice, @NonNull TextView tvSpec, @NonNull TextView tvVins) {
    this.goodsCover = ivGoodsCover;
    this.vinList = llVinList;
    this.count = tvCount;
    this.goodsName = tvGoodsName;
    this.salesPrice = tvSalesPrice;
    this.spec = tvSpec;
    this.vins = tvVins;
  }

  @NonNull
  public static VinGoodsItemBinding bind(@NonNull View rootView) {
    // Casting before the labeled block means a root that is not a ConstraintLayout throws
    // ClassCastException before any child lookup.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    int id;
    missingId: {
      id = R.id.ivGoodsCover;
      RoundImageView ivGoodsCover = rootView.findViewById(id);
      if (ivGoodsCover == null) {
        break missingId;
      }

      // The container is located but left as it is in the layout; nothing here adds or removes its
      // children.
      id = R.id.llVinList;
      LinearLayout llVinList = rootView.findViewById(id);
      if (llVinList == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvSalesPrice;
      TextView tvSalesPrice = rootView.findViewById(id);
      if (tvSalesPrice == null) {
        break missingId;
      }

      id = R.id.tvSpec;
      TextView tvSpec = rootView.findViewById(id);
      if (tvSpec == null) {
        break missingId;
      }

      id = R.id.tvVins;
      TextView tvVins = rootView.findViewById(id);
      if (tvVins == null) {
        break missingId;
      }

      return new VinGoodsItemBinding((ConstraintLayout) rootView, rootLayout, ivGoodsCover, llVinList,
          tvCount, tvGoodsName, tvSalesPrice, tvSpec, tvVins);
    }
    // Reached only by a break, so id names the first of the seven lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
