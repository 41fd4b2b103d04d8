/*
 * Checks that a layout rooted in a LinearLayout contains every view that bind looks for, and
 * exposes the order and receiver text views plus the button container as final fields. bind walks
 * thirteen IDs in a fixed order, and each cast fixes the type that view must have. It stops at the
 * first missing ID and throws a NullPointerException built from that ID's resource name.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorneno.merchant.R;

public final class OrderLogisticsBinding {
  @NonNull
  public final LinearLayout llButtonLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvReceiver;

  /**
   * After the root, the parameters follow bind's lookup order. Several share a type, such as the
   * TextViews, so swapping two in a direct call still compiles and binds the wrong views.
   */
  public OrderLogisticsBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull ConstraintLayout clLogistics, @NonNull FrameLayout flOrderGoodsInfo,
      @NonNull ImageView ivState, @NonNull ImageView ivTopBg,
      @NonNull LinearLayout llButtonLayout, @NonNull TextView tvAddress, @NonNull TextView tvOrderNo,
      @NonNull TextView tvOrderTime, @NonNull TextView tvPhone, @NonNull TextView tvReceiver,
      @NonNull TextView tvState, @NonNull LinearLayout vAddress) {
    this.llButtonLayout = llButtonLayout;
    this.tvAddress = tvAddress;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderTime = tvOrderTime;
    this.tvPhone = tvPhone;
    this.tvReceiver = tvReceiver;
  }

  @NonNull
  public static OrderLogisticsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step writes id before its lookup. That lets the shared failure path after the block
      // report the exact ID that returned null.
      id = R.id.btnCancel;
      Button btnCancel = (Button) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.clLogistics;
      // This cast needs the androidx ConstraintLayout. A view of a different layout type with this
      // ID throws ClassCastException rather than the missing-view error.
      ConstraintLayout clLogistics = (ConstraintLayout) rootView.findViewById(id);
      if (clLogistics == null) {
        break missingId;
      }

      id = R.id.flOrderGoodsInfo;
      FrameLayout flOrderGoodsInfo = (FrameLayout) rootView.findViewById(id);
      if (flOrderGoodsInfo == null) {
        break missingId;
      }

      id = R.id.ivState;
      ImageView ivState = (ImageView) rootView.findViewById(id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = (ImageView) rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.llButtonLayout;
      LinearLayout llButtonLayout = (LinearLayout) rootView.findViewById(id);
      if (llButtonLayout == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = (TextView) rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvOrderTime;
      TextView tvOrderTime = (TextView) rootView.findViewById(id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvReceiver;
      TextView tvReceiver = (TextView) rootView.findViewById(id);
      if (tvReceiver == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = (TextView) rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.vAddress;
      // vAddress is cast to LinearLayout, so that container must keep this type. Changing it to
      // another layout class makes bind fail at this line.
      LinearLayout vAddress = (LinearLayout) rootView.findViewById(id);
      if (vAddress == null) {
        break missingId;
      }

      // The root cast is the last step, so a wrong root type shows up only after all thirteen
      // children were found.
      return new OrderLogisticsBinding((LinearLayout) rootView, btnCancel, clLogistics,
          flOrderGoodsInfo, ivState, ivTopBg, llButtonLayout, tvAddress, tvOrderNo, tvOrderTime,
          tvPhone, tvReceiver, tvState, vAddress);
    }
    // This is reached only via break. If every view before tvPhone exists and tvPhone does not, id
    // still equals R.id.tvPhone, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
