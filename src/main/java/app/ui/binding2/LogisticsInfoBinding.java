/*
 * Gives access to the text views of a logistics and order-info screen: address, order number,
 * order time, phone and receiver. bind looks up eleven children in a fixed order. They include a
 * constraint layout, a frame for goods info, two images, a state text and an address row, and all
 * of them must exist. Only the five texts are stored. The first absent view stops the lookups and
 * causes an exception that names it.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorneno.merchant.R;

public final class LogisticsInfoBinding {

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView receiver;


  public LogisticsInfoBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clLogistics,
      @NonNull FrameLayout flOrderGoodsInfo, @NonNull ImageView ivState,
      @NonNull ImageView ivTopBg, @NonNull TextView tvAddress, @NonNull TextView tvOrderNo,
      @NonNull TextView tvOrderTime, @NonNull TextView tvPhone, @NonNull TextView tvReceiver,
      @NonNull TextView tvState, @NonNull LinearLayout vAddress) {
    // Fields drop the tv prefix of the layout ids, so tvAddress in the layout becomes address
    // here.
    this.address = tvAddress;
    this.orderNo = tvOrderNo;
    this.orderTime = tvOrderTime;
    this.phone = tvPhone;
    this.receiver = tvReceiver;
  }

  public static LogisticsInfoBinding bind(View rootView) {
    // Tracks the id of the current lookup; the exception message reads it after a break.
    int id;
    missingId: {
      id = R.id.clLogistics;
      ConstraintLayout clLogistics = rootView.findViewById(id);
      if (clLogistics == null) {
        break missingId;
      }

      id = R.id.flOrderGoodsInfo;
      FrameLayout flOrderGoodsInfo = rootView.findViewById(id);
      if (flOrderGoodsInfo == null) {
        break missingId;
      }

      id = R.id.ivState;
      ImageView ivState = rootView.findViewById(id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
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

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvReceiver;
      TextView tvReceiver = rootView.findViewById(id);
      if (tvReceiver == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.vAddress;
      LinearLayout vAddress = rootView.findViewById(id);
      if (vAddress == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup succeeds, so any other root type
      // fails here with ClassCastException.
      return new LogisticsInfoBinding((LinearLayout) rootView, clLogistics, flOrderGoodsInfo,
          ivState, ivTopBg, tvAddress, tvOrderNo, tvOrderTime, tvPhone, tvReceiver, tvState,
          vAddress);
    }
    // For example, if tvPhone is the first view not found, id is still R.id.tvPhone and its
    // resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
