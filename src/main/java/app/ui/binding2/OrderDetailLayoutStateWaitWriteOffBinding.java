/*
 * Binds eight views of an order detail layout to final public fields: receiver text, order number
 * and time, a goods container, a handling row and a cancel button. bind searches the given root id
 * by id in a fixed order, throws naming the first missing view, and otherwise passes the root,
 * cast to LinearLayout, with every view it found to the private constructor. The ids, field types
 * and lookup order match OrderDetailLayoutStateWaitStockOutBinding, so any root that one accepts,
 * this one accepts too.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lorneno.merchant.R;

/**
 * Views of the layout this binding is made for, looked up by id; bind throws when one is missing.
 */
public final class OrderDetailLayoutStateWaitWriteOffBinding {

  /**
   * The root handed to bind; getRoot returns this same reference.
   */
  public final LinearLayout root;

  public final TextView tvReceiver;
  public final TextView tvReceiverPhone;
  public final TextView tvReceiverAddress;
  public final TextView tvOrderNo;
  public final TextView tvOrderTime;
  public final FrameLayout flOrderGoodsInfo;
  public final LinearLayout clHandle;
  public final Button btnCancel;

  /**
   * Private, so the only instances are those that bind builds after checking every view for null.
   */
  private OrderDetailLayoutStateWaitWriteOffBinding(LinearLayout root, TextView tvReceiver, TextView tvReceiverPhone, TextView tvReceiverAddress, TextView tvOrderNo, TextView tvOrderTime, FrameLayout flOrderGoodsInfo, LinearLayout clHandle, Button btnCancel) {
    this.root = root;
    this.tvReceiver = tvReceiver;
    this.tvReceiverPhone = tvReceiverPhone;
    this.tvReceiverAddress = tvReceiverAddress;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderTime = tvOrderTime;
    this.flOrderGoodsInfo = flOrderGoodsInfo;
    this.clHandle = clHandle;
    this.btnCancel = btnCancel;
  }

  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Each lookup first stores its id in id, so the code after the labelled block can name whichever
   * view was absent. With tvReceiverPhone missing, only tvReceiver has been found, id equals
   * R.id.tvReceiverPhone, and the six later lookups are skipped.
   */
  public static OrderDetailLayoutStateWaitWriteOffBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvReceiver;
      TextView tvReceiver = rootView.findViewById(id);
      if (tvReceiver == null) {
        break missingId;
      }

      id = R.id.tvReceiverPhone;
      TextView tvReceiverPhone = rootView.findViewById(id);
      if (tvReceiverPhone == null) {
        break missingId;
      }

      id = R.id.tvReceiverAddress;
      TextView tvReceiverAddress = rootView.findViewById(id);
      if (tvReceiverAddress == null) {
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

      id = R.id.flOrderGoodsInfo;
      FrameLayout flOrderGoodsInfo = rootView.findViewById(id);
      if (flOrderGoodsInfo == null) {
        break missingId;
      }

      id = R.id.clHandle;
      LinearLayout clHandle = rootView.findViewById(id);
      if (clHandle == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      // The LinearLayout cast is the only check on the root itself; a root of another class throws
      // ClassCastException here.
      return new OrderDetailLayoutStateWaitWriteOffBinding((LinearLayout) rootView, tvReceiver, tvReceiverPhone, tvReceiverAddress, tvOrderNo, tvOrderTime, flOrderGoodsInfo, clHandle, btnCancel);
    }
    // Reached only by a break; the id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
