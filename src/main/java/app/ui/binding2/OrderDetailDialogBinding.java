/*
 * Binds an order detail dialog layout rooted in a LinearLayout. bind looks up two buttons, a close
 * icon, a RoundImageView cover, an ImageView, a Space and many TextViews, and builds the binding
 * only when each is found. The constructor keeps the views exposed to callers as public final
 * fields and stores nothing else. A missing id produces a NullPointerException whose message
 * carries that id's resource name, so a layout edit that drops or renames a view fails at bind
 * time rather than on first use.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.legacy.widget.Space;

import com.lorneno.merchant.R;

import library.common.framework.ui.widget.RoundImageView;

public final class OrderDetailDialogBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final RoundImageView ivGoodsCover;

  @NonNull
  public final ImageView ivSaled;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvEnginNo;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOutBoundType;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSpec;

  @NonNull
  public final TextView tvStockState;

  @NonNull
  public final TextView tvVin;

  public OrderDetailDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull LinearLayout clDetail, @NonNull ImageView ivClose,
      @NonNull RoundImageView ivGoodsCover, @NonNull ImageView ivSaled,
      @NonNull LinearLayout llGoodsCover, @NonNull Space space, @NonNull TextView tvCustomerName,
      @NonNull TextView tvEnginNo, @NonNull TextView tvGoodsName, @NonNull TextView tvLocation,
      @NonNull TextView tvOrderNo, @NonNull TextView tvOrderTime,
      @NonNull TextView tvOutBoundType, @NonNull TextView tvPhone, @NonNull TextView tvSpec,
      @NonNull TextView tvStockState, @NonNull TextView tvVin, @NonNull View viewLine) {
    this.btnConfirm = btnConfirm;
    this.ivGoodsCover = ivGoodsCover;
    this.ivSaled = ivSaled;
    this.space = space;
    this.tvCustomerName = tvCustomerName;
    this.tvEnginNo = tvEnginNo;
    this.tvGoodsName = tvGoodsName;
    this.tvLocation = tvLocation;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderTime = tvOrderTime;
    this.tvOutBoundType = tvOutBoundType;
    this.tvPhone = tvPhone;
    this.tvSpec = tvSpec;
    this.tvStockState = tvStockState;
    this.tvVin = tvVin;
  }

  @NonNull
  public static OrderDetailDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so the error can name the missing one.
    int id;
    // Steps run top to bottom and each break exits straight to the throw. When btnCancel and tvVin
    // are both absent, only btnCancel is reported.
    missingId: {
      id = R.id.btnCancel;
      // btnCancel and btnConfirm are typed as TextView, so any TextView subclass, Button included,
      // satisfies the lookup. A view of an unrelated class throws ClassCastException at the
      // assignment.
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.clDetail;
      LinearLayout clDetail = rootView.findViewById(id);
      if (clDetail == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivGoodsCover;
      // RoundImageView comes from a library package. The element in the layout must be that class
      // or a subclass, or the cast here fails before the null check runs.
      RoundImageView ivGoodsCover = rootView.findViewById(id);
      if (ivGoodsCover == null) {
        break missingId;
      }

      id = R.id.ivSaled;
      ImageView ivSaled = rootView.findViewById(id);
      if (ivSaled == null) {
        break missingId;
      }

      id = R.id.llGoodsCover;
      LinearLayout llGoodsCover = rootView.findViewById(id);
      if (llGoodsCover == null) {
        break missingId;
      }

      id = R.id.space;
      // Space here is the androidx.legacy widget, so the layout must use that class for this id;
      // android.widget.Space would fail the cast.
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = rootView.findViewById(id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvEnginNo;
      TextView tvEnginNo = rootView.findViewById(id);
      if (tvEnginNo == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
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

      id = R.id.tvOutBoundType;
      TextView tvOutBoundType = rootView.findViewById(id);
      if (tvOutBoundType == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvSpec;
      TextView tvSpec = rootView.findViewById(id);
      if (tvSpec == null) {
        break missingId;
      }

      id = R.id.tvStockState;
      TextView tvStockState = rootView.findViewById(id);
      if (tvStockState == null) {
        break missingId;
      }

      id = R.id.tvVin;
      TextView tvVin = rootView.findViewById(id);
      if (tvVin == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // Looked up as a plain View, so this id accepts any widget type and only its absence can
      // fail the bind.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast runs after all lookups, so a non-LinearLayout root yields ClassCastException
      // rather than the missing-view message.
      return new OrderDetailDialogBinding((LinearLayout) rootView, btnCancel, btnConfirm, clDetail,
          ivClose, ivGoodsCover, ivSaled, llGoodsCover, space, tvCustomerName, tvEnginNo,
          tvGoodsName, tvLocation, tvOrderNo, tvOrderTime, tvOutBoundType, tvPhone, tvSpec,
          tvStockState, tvVin, viewLine);
    }
    // With tvPhone absent, for instance, id is R.id.tvPhone and the message ends with its full
    // name in package:id/tvPhone form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
