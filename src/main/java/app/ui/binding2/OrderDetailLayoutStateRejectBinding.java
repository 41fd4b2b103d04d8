/*
 * Binds an order detail layout with three receiver texts, the order number and time, and the
 * FrameLayout flOrderGoodsInfo, but no button. bind checks those six IDs in order and leaves the
 * labelled block at the first missing one, throwing with its resource name. Otherwise it casts the
 * root to LinearLayout and passes everything to the private constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lorneno.merchant.R;

/**
 * Views of the layout this binding is made for, looked up by id; bind throws when one is missing.
 */
public final class OrderDetailLayoutStateRejectBinding {

  public final LinearLayout root;

  public final TextView tvReceiver;
  public final TextView tvReceiverPhone;
  public final TextView tvReceiverAddress;
  public final TextView tvOrderNo;
  public final TextView tvOrderTime;
  /**
   * This is the last view looked up; only once it is found can bind reach the constructor call.
   */
  public final FrameLayout flOrderGoodsInfo;

  private OrderDetailLayoutStateRejectBinding(LinearLayout root, TextView tvReceiver, TextView tvReceiverPhone, TextView tvReceiverAddress, TextView tvOrderNo, TextView tvOrderTime, FrameLayout flOrderGoodsInfo) {
    this.root = root;
    this.tvReceiver = tvReceiver;
    this.tvReceiverPhone = tvReceiverPhone;
    this.tvReceiverAddress = tvReceiverAddress;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderTime = tvOrderTime;
    this.flOrderGoodsInfo = flOrderGoodsInfo;
  }

  /**
   * Returns the same LinearLayout object that was passed to bind.
   */
  public LinearLayout getRoot() {
    return root;
  }

  public static OrderDetailLayoutStateRejectBinding bind(View rootView) {
    int id;
    // Each check assigns id first, so a break leaves id on the ID whose lookup returned null, for
    // example tvReceiverAddress if only that one is absent.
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

      // Casting here rather than at the start means a root of the wrong type is reported only
      // after every child has been found.
      return new OrderDetailLayoutStateRejectBinding((LinearLayout) rootView, tvReceiver, tvReceiverPhone, tvReceiverAddress, tvOrderNo, tvOrderTime, flOrderGoodsInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
