/*
 * Holds eleven views of an order list item layout in final public fields. bind finds each id under
 * the given root in a fixed order and throws at the first absent view, naming it by its resource
 * name. Otherwise it casts the root to FrameLayout and hands all the views to the public
 * constructor. The object keeps no reference to the root, so code that needs the item view must
 * hold it separately.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorneno.merchant.R;

/**
 * Binding for an order list item whose root is a FrameLayout, unlike the other layouts here. Every
 * looked-up view is kept as a field.
 */
public final class OrderItemSingleSkuBinding {
  @NonNull
  public final ImageView ivGoodsCover;

  @NonNull
  public final ImageView ivOrderType;

  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvSpec;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTotalNumber;

  @NonNull
  public final View vStateDot;

  /**
   * The FrameLayout root is accepted but not stored, so callers cannot reach the root through this
   * object.
   */
  public OrderItemSingleSkuBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivGoodsCover,
      @NonNull ImageView ivOrderType, @NonNull TextView tvDiscountAmount,
      @NonNull TextView tvGoodsName, @NonNull TextView tvOrderNo, @NonNull TextView tvOrderTime,
      @NonNull TextView tvPayAmount, @NonNull TextView tvSpec, @NonNull TextView tvState,
      @NonNull TextView tvTotalNumber, @NonNull View vStateDot) {
    // Many parameters share the type TextView, so swapping two of them at a direct constructor
    // call would still compile and bind the wrong views; callers must follow the parameter order
    // exactly.
    this.ivGoodsCover = ivGoodsCover;
    this.ivOrderType = ivOrderType;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvGoodsName = tvGoodsName;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderTime = tvOrderTime;
    this.tvPayAmount = tvPayAmount;
    this.tvSpec = tvSpec;
    this.tvState = tvState;
    this.tvTotalNumber = tvTotalNumber;
    this.vStateDot = vStateDot;
  }

  /**
   * Looks up all eleven views in order and stops at the first one missing. vStateDot is bound as a
   * plain View, so any view type with that id is accepted.
   */
  @NonNull
  public static OrderItemSingleSkuBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so the error can name the missing one.
    int id;
    // The break leaves id pointing at the absent view for the error message after the block.
    missingId: {
      // This is the first lookup. If ivGoodsCover is absent, nothing else is searched and the
      // message names it. With every view present, the method makes exactly eleven findViewById
      // calls on rootView before building the binding.
      id = R.id.ivGoodsCover;
      ImageView ivGoodsCover = rootView.findViewById(id);
      if (ivGoodsCover == null) {
        break missingId;
      }

      id = R.id.ivOrderType;
      ImageView ivOrderType = rootView.findViewById(id);
      if (ivOrderType == null) {
        break missingId;
      }

      id = R.id.tvDiscountAmount;
      TextView tvDiscountAmount = rootView.findViewById(id);
      if (tvDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvOrderTime;
      TextView tvOrderTime = rootView.findViewById(id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tvPayAmount;
      TextView tvPayAmount = rootView.findViewById(id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tvSpec;
      TextView tvSpec = rootView.findViewById(id);
      if (tvSpec == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTotalNumber;
      TextView tvTotalNumber = rootView.findViewById(id);
      if (tvTotalNumber == null) {
        break missingId;
      }

      id = R.id.vStateDot;
      View vStateDot = rootView.findViewById(id);
      if (vStateDot == null) {
        break missingId;
      }

      // Casts the root to FrameLayout. Inflating this binding over a layout with another root type
      // throws here.
      return new OrderItemSingleSkuBinding((FrameLayout) rootView, ivGoodsCover, ivOrderType, tvDiscountAmount,
          tvGoodsName, tvOrderNo, tvOrderTime, tvPayAmount, tvSpec, tvState, tvTotalNumber,
          vStateDot);
    }
    // Reached only from a break. It turns the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException whose message ends with the resource name
    // found just above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
