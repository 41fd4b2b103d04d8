/*
 * Resolves a goods scan dialog's confirm button, cover image, sold-out icon, spacer and twelve
 * detail text views under an inflated LinearLayout root. bind is the only way to build an
 * instance. It looks up all fifteen children through find in a fixed order, throws on the first
 * one missing, then casts the root. Field names differ from several ids (btnConfirm, ivSaled,
 * tvEnginNo), so bind is where the id behind each field is defined.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.legacy.widget.Space;
import library.common.framework.ui.widget.RoundImageView;

import androidx.annotation.NonNull;

import com.lorneno.merchant.R;

/**
 * Hand-written view binding (layout dialog_scan_goods_simple); bind looks up every view by id.
 */
public final class DialogScanGoodsSimpleBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Typed as TextView even though its id is btnConfirm. The view found there only has to be a
   * TextView or a subclass of one.
   */
  @NonNull
  public final TextView confirmButton;

  /**
   * RoundImageView comes from library.common.framework.ui.widget; a plain ImageView under
   * ivGoodsCover would fail the implicit cast in bind.
   */
  @NonNull
  public final RoundImageView goodsCover;

  @NonNull
  public final ImageView soldOutIcon;

  /**
   * The Space class here is androidx.legacy.widget.Space, so a framework android.widget.Space
   * under this id would not match the field type.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView engineNo;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView outBoundType;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView spec;

  @NonNull
  public final TextView stockState;

  @NonNull
  public final TextView vin;

  private DialogScanGoodsSimpleBinding(@NonNull LinearLayout root, @NonNull TextView confirmButton, @NonNull RoundImageView goodsCover, @NonNull ImageView soldOutIcon, @NonNull Space space, @NonNull TextView customerName, @NonNull TextView engineNo, @NonNull TextView goodsName, @NonNull TextView location, @NonNull TextView orderNo, @NonNull TextView orderTime, @NonNull TextView outBoundType, @NonNull TextView phone, @NonNull TextView spec, @NonNull TextView stockState, @NonNull TextView vin) {
    this.root = root;
    this.confirmButton = confirmButton;
    this.goodsCover = goodsCover;
    this.soldOutIcon = soldOutIcon;
    this.space = space;
    this.customerName = customerName;
    this.engineNo = engineNo;
    this.goodsName = goodsName;
    this.location = location;
    this.orderNo = orderNo;
    this.orderTime = orderTime;
    this.outBoundType = outBoundType;
    this.phone = phone;
    this.spec = spec;
    this.stockState = stockState;
    this.vin = vin;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * The strings passed to find are layout ids, not field names. A missing cover is reported as
   * ivGoodsCover, not goodsCover, and the first absent id in this order is the one named.
   */
  @NonNull
  public static DialogScanGoodsSimpleBinding bind(@NonNull View rootView) {
    TextView confirmButton = find(rootView, R.id.btnConfirm, "btnConfirm");
    RoundImageView goodsCover = find(rootView, R.id.ivGoodsCover, "ivGoodsCover");
    // ivSaled fills soldOutIcon; the field name, not the id, is what callers use.
    ImageView soldOutIcon = find(rootView, R.id.ivSaled, "ivSaled");
    Space space = find(rootView, R.id.space, "space");
    TextView customerName = find(rootView, R.id.tvCustomerName, "tvCustomerName");
    // The id is spelled tvEnginNo while the field is engineNo; renaming either side breaks the
    // R.id reference or callers independently.
    TextView engineNo = find(rootView, R.id.tvEnginNo, "tvEnginNo");
    TextView goodsName = find(rootView, R.id.tvGoodsName, "tvGoodsName");
    TextView location = find(rootView, R.id.tvLocation, "tvLocation");
    TextView orderNo = find(rootView, R.id.tvOrderNo, "tvOrderNo");
    TextView orderTime = find(rootView, R.id.tvOrderTime, "tvOrderTime");
    TextView outBoundType = find(rootView, R.id.tvOutBoundType, "tvOutBoundType");
    TextView phone = find(rootView, R.id.tvPhone, "tvPhone");
    TextView spec = find(rootView, R.id.tvSpec, "tvSpec");
    TextView stockState = find(rootView, R.id.tvStockState, "tvStockState");
    TextView vin = find(rootView, R.id.tvVin, "tvVin");
    // The root cast is the last step, so it only fails once all fifteen children have been found.
    return new DialogScanGoodsSimpleBinding((LinearLayout) rootView, confirmButton, goodsCover, soldOutIcon, space, customerName, engineNo, goodsName, location, orderNo, orderTime, outBoundType, phone, spec, stockState, vin);
  }

  private static <V extends View> V find(View rootView, int id, String name) {
    V view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + name);
    }
    return view;
  }
}
