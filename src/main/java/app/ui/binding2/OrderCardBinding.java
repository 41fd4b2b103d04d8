/*
 * Binds an order card layout rooted in a FrameLayout. bind looks up nine children by ID in order:
 * two action texts, a state image and six information texts. A NullPointerException names the
 * first one not found. The constructor keeps only the six texts: creation time, customer name,
 * location name and number, order number and phone. Those are what callers fill in.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorneno.merchant.R;

public final class OrderCardBinding {
  public final TextView createTime;

  public final TextView customerName;

  public final TextView locationName;

  public final TextView locationNumber;

  public final TextView orderNo;

  public final TextView phone;

  /**
   * btnCancel, btnOutBound and ivState are required by bind but not stored as fields.
   */
  public OrderCardBinding(FrameLayout rootView, TextView btnCancel, TextView btnOutBound,
      ImageView ivState, TextView tvCreateTime, TextView tvCustomerName, TextView tvLocationName,
      TextView tvLocationNumber, TextView tvOrderNo, TextView tvPhone) {
    this.createTime = tvCreateTime;
    this.customerName = tvCustomerName;
    this.locationName = tvLocationName;
    this.locationNumber = tvLocationNumber;
    this.orderNo = tvOrderNo;
    this.phone = tvPhone;
  }

  public static OrderCardBinding bind(View rootView) {
    int id;
    missingId: {
      // The views named as buttons are assigned to TextView. A Button passes, since it extends
      // TextView, but any view that is not a TextView throws ClassCastException here instead of
      // reaching the null check.
      id = R.id.btnCancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOutBound;
      TextView btnOutBound = rootView.findViewById(id);
      if (btnOutBound == null) {
        break missingId;
      }

      id = R.id.ivState;
      ImageView ivState = rootView.findViewById(id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = rootView.findViewById(id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvLocationName;
      TextView tvLocationName = rootView.findViewById(id);
      if (tvLocationName == null) {
        break missingId;
      }

      id = R.id.tvLocationNumber;
      TextView tvLocationNumber = rootView.findViewById(id);
      if (tvLocationNumber == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all nine lookups succeed, so a wrong root type
      // is detected last.
      return new OrderCardBinding((FrameLayout) rootView, btnCancel, btnOutBound, ivState,
          tvCreateTime, tvCustomerName, tvLocationName, tvLocationNumber, tvOrderNo, tvPhone);
    }
    // The message carries the resource name of id, which is the first missing view in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
