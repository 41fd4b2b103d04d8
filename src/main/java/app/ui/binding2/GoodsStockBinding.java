/*
 * Binds a goods stock detail layout made of buttons, row containers, an image and many text views.
 * bind looks up twenty-five children by id in a fixed order and stops at the first id with no
 * matching view. It then throws a NullPointerException naming that resource. When all are found it
 * passes them, with the root cast to LinearLayout, to the constructor. The constructor keeps the
 * cover image, the control row and twelve text views in public final fields for callers to fill
 * in.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorneno.merchant.R;

import library.common.framework.ui.widget.RoundImageView;

public final class GoodsStockBinding {
  @NonNull
  public final RoundImageView ivGoodsCover;

  @NonNull
  public final LinearLayout llControl;

  @NonNull
  public final TextView tvAvailableStock;

  @NonNull
  public final TextView tvCostAvg;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvInPrice;

  @NonNull
  public final TextView tvOccupyStock;

  @NonNull
  public final TextView tvOnTheWayStock;

  @NonNull
  public final TextView tvProductBarCode;

  @NonNull
  public final TextView tvProductCode;

  @NonNull
  public final TextView tvSalesPrice;

  @NonNull
  public final TextView tvSpec;

  @NonNull
  public final TextView tvStockCost;

  @NonNull
  public final TextView tvTotalStock;

  /**
   * Parameter order must match the argument order in bind exactly. Many neighbouring parameters
   * share the TextView or LinearLayout type, so a swapped pair still compiles and silently puts
   * the wrong view in a field.
   */
  public GoodsStockBinding(@NonNull LinearLayout rootView, @NonNull Button btnOutBound,
      @NonNull Button btnStockDistribution, @NonNull Button btnStockFlowingWater,
      @NonNull Button btnWarehousing, @NonNull ConstraintLayout clDetail,
      @NonNull RoundImageView ivGoodsCover, @NonNull LinearLayout llControl,
      @NonNull LinearLayout llStockAvailable, @NonNull LinearLayout llStockInTransit,
      @NonNull LinearLayout llStockOccupy, @NonNull LinearLayout llStockTotal,
      @NonNull TextView tvAvailableStock, @NonNull TextView tvCostAvg, @NonNull TextView tvGoodsName,
      @NonNull TextView tvInPrice, @NonNull TextView tvInventoryInTransitTitle,
      @NonNull TextView tvInventoryOccupyTitle, @NonNull TextView tvOccupyStock,
      @NonNull TextView tvOnTheWayStock, @NonNull TextView tvProductBarCode,
      @NonNull TextView tvProductCode, @NonNull TextView tvSalesPrice, @NonNull TextView tvSpec,
      @NonNull TextView tvStockCost, @NonNull TextView tvTotalStock) {
    this.ivGoodsCover = ivGoodsCover;
    this.llControl = llControl;
    this.tvAvailableStock = tvAvailableStock;
    this.tvCostAvg = tvCostAvg;
    this.tvGoodsName = tvGoodsName;
    this.tvInPrice = tvInPrice;
    this.tvOccupyStock = tvOccupyStock;
    this.tvOnTheWayStock = tvOnTheWayStock;
    this.tvProductBarCode = tvProductBarCode;
    this.tvProductCode = tvProductCode;
    this.tvSalesPrice = tvSalesPrice;
    this.tvSpec = tvSpec;
    this.tvStockCost = tvStockCost;
    this.tvTotalStock = tvTotalStock;
  }

  @NonNull
  public static GoodsStockBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported after the block.
    int id;
    // The lookup order decides which id is reported when several are absent. If both btnOutBound
    // and tvSpec are missing, the break at the first lookup fires and the message names
    // btnOutBound.
    missingId: {
      // The four buttons come first, so a layout missing any of them fails before the detail area
      // is searched.
      id = R.id.btnOutBound;
      Button btnOutBound = (Button) rootView.findViewById(id);
      if (btnOutBound == null) {
        break missingId;
      }

      id = R.id.btnStockDistribution;
      Button btnStockDistribution = (Button) rootView.findViewById(id);
      if (btnStockDistribution == null) {
        break missingId;
      }

      id = R.id.btnStockFlowingWater;
      Button btnStockFlowingWater = (Button) rootView.findViewById(id);
      if (btnStockFlowingWater == null) {
        break missingId;
      }

      id = R.id.btnWarehousing;
      Button btnWarehousing = (Button) rootView.findViewById(id);
      if (btnWarehousing == null) {
        break missingId;
      }

      // Each cast happens as the view is returned. A view that exists under this id but has
      // another type throws ClassCastException here instead of reaching the missing-view message.
      id = R.id.clDetail;
      ConstraintLayout clDetail = (ConstraintLayout) rootView.findViewById(id);
      if (clDetail == null) {
        break missingId;
      }

      id = R.id.ivGoodsCover;
      RoundImageView ivGoodsCover = (RoundImageView) rootView.findViewById(id);
      if (ivGoodsCover == null) {
        break missingId;
      }

      id = R.id.llControl;
      LinearLayout llControl = (LinearLayout) rootView.findViewById(id);
      if (llControl == null) {
        break missingId;
      }

      // The four stock row containers are looked up and required to be present, in the same way as
      // the fields that are kept.
      id = R.id.llStockAvailable;
      LinearLayout llStockAvailable = (LinearLayout) rootView.findViewById(id);
      if (llStockAvailable == null) {
        break missingId;
      }

      id = R.id.llStockInTransit;
      LinearLayout llStockInTransit = (LinearLayout) rootView.findViewById(id);
      if (llStockInTransit == null) {
        break missingId;
      }

      id = R.id.llStockOccupy;
      LinearLayout llStockOccupy = (LinearLayout) rootView.findViewById(id);
      if (llStockOccupy == null) {
        break missingId;
      }

      id = R.id.llStockTotal;
      LinearLayout llStockTotal = (LinearLayout) rootView.findViewById(id);
      if (llStockTotal == null) {
        break missingId;
      }

      // From here on, the text views are checked in alphabetical order of their local names, apart
      // from the two snake_case title ids.
      id = R.id.tvAvailableStock;
      TextView tvAvailableStock = (TextView) rootView.findViewById(id);
      if (tvAvailableStock == null) {
        break missingId;
      }

      id = R.id.tvCostAvg;
      TextView tvCostAvg = (TextView) rootView.findViewById(id);
      if (tvCostAvg == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = (TextView) rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvInPrice;
      TextView tvInPrice = (TextView) rootView.findViewById(id);
      if (tvInPrice == null) {
        break missingId;
      }

      // These two ids are snake_case in the resource table while their locals are camel case, so a
      // search for the layout entry must use the underscore form.
      id = R.id.tv_inventory_in_transit_title;
      TextView tvInventoryInTransitTitle = (TextView) rootView.findViewById(id);
      if (tvInventoryInTransitTitle == null) {
        break missingId;
      }

      id = R.id.tv_inventory_occupy_title;
      TextView tvInventoryOccupyTitle = (TextView) rootView.findViewById(id);
      if (tvInventoryOccupyTitle == null) {
        break missingId;
      }

      id = R.id.tvOccupyStock;
      TextView tvOccupyStock = (TextView) rootView.findViewById(id);
      if (tvOccupyStock == null) {
        break missingId;
      }

      id = R.id.tvOnTheWayStock;
      TextView tvOnTheWayStock = (TextView) rootView.findViewById(id);
      if (tvOnTheWayStock == null) {
        break missingId;
      }

      id = R.id.tvProductBarCode;
      TextView tvProductBarCode = (TextView) rootView.findViewById(id);
      if (tvProductBarCode == null) {
        break missingId;
      }

      id = R.id.tvProductCode;
      TextView tvProductCode = (TextView) rootView.findViewById(id);
      if (tvProductCode == null) {
        break missingId;
      }

      id = R.id.tvSalesPrice;
      TextView tvSalesPrice = (TextView) rootView.findViewById(id);
      if (tvSalesPrice == null) {
        break missingId;
      }

      id = R.id.tvSpec;
      TextView tvSpec = (TextView) rootView.findViewById(id);
      if (tvSpec == null) {
        break missingId;
      }

      id = R.id.tvStockCost;
      TextView tvStockCost = (TextView) rootView.findViewById(id);
      if (tvStockCost == null) {
        break missingId;
      }

      id = R.id.tvTotalStock;
      TextView tvTotalStock = (TextView) rootView.findViewById(id);
      if (tvTotalStock == null) {
        break missingId;
      }

      // The root cast runs only after every lookup has passed. A root of the wrong type is
      // therefore reported by ClassCastException only when the layout is otherwise complete.
      return new GoodsStockBinding((LinearLayout) rootView, btnOutBound, btnStockDistribution,
          btnStockFlowingWater, btnWarehousing, clDetail, ivGoodsCover, llControl, llStockAvailable,
          llStockInTransit, llStockOccupy, llStockTotal, tvAvailableStock, tvCostAvg, tvGoodsName,
          tvInPrice, tvInventoryInTransitTitle, tvInventoryOccupyTitle, tvOccupyStock,
          tvOnTheWayStock, tvProductBarCode, tvProductCode, tvSalesPrice, tvSpec, tvStockCost,
          tvTotalStock);
    }
    // id here is whichever lookup broke out of the block, turned into its package:type/name string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
