/*
 * Binds one SKU row of a car order follow-up layout, keeping the root and thirteen required
 * children, including a nested list and two buttons. bind resolves each child through one generic
 * helper in a fixed order and fails fast on the first absent one. It then casts the root and hands
 * everything to the private constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import library.common.framework.ui.widget.RoundImageView;

import androidx.annotation.NonNull;

import com.lorneno.merchant.R;

/**
 * Hand-written view binding (layout online_car_order_follow_item_sku); bind looks up every view by id.
 */
public final class OnlineCarOrderFollowItemSkuBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RoundImageView ivGoodsCover;

  @NonNull
  public final ImageView ivOutBoundLabel;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvSpec;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvWaitOutNumber;

  @NonNull
  public final TextView tvDeliverNum;

  @NonNull
  public final LinearLayout productCodeLayout;

  @NonNull
  public final TextView tvGoodsCode;

  @NonNull
  public final LinearLayout orderProgressLayout;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnOutBound;

  /**
   * Private, so bind is the only way to build an instance, and every field is non-null by
   * construction.
   */
  private OnlineCarOrderFollowItemSkuBinding(@NonNull LinearLayout root, @NonNull RoundImageView ivGoodsCover, @NonNull ImageView ivOutBoundLabel, @NonNull TextView tvGoodsName, @NonNull TextView tvSpec, @NonNull TextView tvNumber, @NonNull TextView tvWaitOutNumber, @NonNull TextView tvDeliverNum, @NonNull LinearLayout productCodeLayout, @NonNull TextView tvGoodsCode, @NonNull LinearLayout orderProgressLayout, @NonNull RecyclerView itemList, @NonNull Button btnConfirm, @NonNull Button btnOutBound) {
    this.root = root;
    this.ivGoodsCover = ivGoodsCover;
    this.ivOutBoundLabel = ivOutBoundLabel;
    this.tvGoodsName = tvGoodsName;
    this.tvSpec = tvSpec;
    this.tvNumber = tvNumber;
    this.tvWaitOutNumber = tvWaitOutNumber;
    this.tvDeliverNum = tvDeliverNum;
    this.productCodeLayout = productCodeLayout;
    this.tvGoodsCode = tvGoodsCode;
    this.orderProgressLayout = orderProgressLayout;
    this.itemList = itemList;
    this.btnConfirm = btnConfirm;
    this.btnOutBound = btnOutBound;
  }

  /**
   * Returns the same view passed to bind, cast to LinearLayout once at binding time.
   */
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static OnlineCarOrderFollowItemSkuBinding bind(@NonNull View rootView) {
    // The generic find infers its return type from the variable, so each declared type here works
    // as an unchecked cast. A mismatched widget under an id throws ClassCastException at this
    // assignment.
    RoundImageView ivGoodsCover = find(rootView, R.id.ivGoodsCover, "ivGoodsCover");
    ImageView ivOutBoundLabel = find(rootView, R.id.ivOutBoundLabel, "ivOutBoundLabel");
    TextView tvGoodsName = find(rootView, R.id.tvGoodsName, "tvGoodsName");
    TextView tvSpec = find(rootView, R.id.tvSpec, "tvSpec");
    TextView tvNumber = find(rootView, R.id.tvNumber, "tvNumber");
    TextView tvWaitOutNumber = find(rootView, R.id.tvWaitOutNumber, "tvWaitOutNumber");
    TextView tvDeliverNum = find(rootView, R.id.tvDeliverNum, "tvDeliverNum");
    LinearLayout productCodeLayout = find(rootView, R.id.productCodeLayout, "productCodeLayout");
    TextView tvGoodsCode = find(rootView, R.id.tvGoodsCode, "tvGoodsCode");
    LinearLayout orderProgressLayout = find(rootView, R.id.orderProgressLayout, "orderProgressLayout");
    RecyclerView itemList = find(rootView, R.id.itemList, "itemList");
    Button btnConfirm = find(rootView, R.id.btnConfirm, "btnConfirm");
    Button btnOutBound = find(rootView, R.id.btnOutBound, "btnOutBound");
    // The root is cast only after all thirteen lookups, so a missing child is reported before a
    // wrong root type would be.
    return new OnlineCarOrderFollowItemSkuBinding((LinearLayout) rootView, ivGoodsCover, ivOutBoundLabel, tvGoodsName, tvSpec, tvNumber, tvWaitOutNumber, tvDeliverNum, productCodeLayout, tvGoodsCode, orderProgressLayout, itemList, btnConfirm, btnOutBound);
  }

  /**
   * Reports the caller-supplied name instead of resolving the id through resources, so the message
   * shows whatever string bind passed. findViewById searches the root and its descendants.
   */
  private static <V extends View> V find(View rootView, int id, String name) {
    V view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + name);
    }
    return view;
  }
}
