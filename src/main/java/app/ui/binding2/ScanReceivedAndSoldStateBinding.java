/*
 * Binds the order summary views of a layout rooted at a FrameLayout, keeping seven text views as
 * final fields. bind looks up nine children inside a labelled block, and each null lookup breaks
 * out of it with id still set to the ID that failed. The code after the block turns that ID into
 * its resource name for the exception, and success returns from inside the block, so the throw is
 * reached only by a break. Neither the root nor the two button views are kept, so this object
 * cannot reach them.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorneno.merchant.R;

/**
 * Keeps the seven order text fields; the cancel and check-order views are required by bind but not
 * stored.
 */
public final class ScanReceivedAndSoldStateBinding {
  /**
   * Assigned from tvCustomerName; each field drops the tv prefix of its parameter and bind's ID.
   */
  @NonNull
  public final TextView customerName;

  /**
   * Spelled enginNo to match the ID tvEnginNo that bind searches for.
   */
  @NonNull
  public final TextView enginNo;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView outBoundType;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView vin;

  /**
   * The two button-like arguments are TextViews, and every argument is a TextView, so the compiler
   * will not catch a swap in order; it must match the call in bind.
   */
  public ScanReceivedAndSoldStateBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnCheckOrder, @NonNull TextView tvCustomerName,
      @NonNull TextView tvEnginNo, @NonNull TextView tvOrderNo,
      @NonNull TextView tvOrderTime, @NonNull TextView tvOutBoundType,
      @NonNull TextView tvPhone, @NonNull TextView tvVin) {
    this.customerName = tvCustomerName;
    this.enginNo = tvEnginNo;
    this.orderNo = tvOrderNo;
    this.orderTime = tvOrderTime;
    this.outBoundType = tvOutBoundType;
    this.phone = tvPhone;
    this.vin = tvVin;
  }

  /**
   * Requires a FrameLayout root containing all nine IDs; fails on the first missing one in this
   * order.
   */
  @NonNull
  public static ScanReceivedAndSoldStateBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its last value is still readable after a break.
    int id;
    // The labelled block stands in for nested ifs: break leaves it with id intact, so every
    // failure shares the one throw after the block.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCheckOrder;
      TextView btnCheckOrder = rootView.findViewById(id);
      if (btnCheckOrder == null) {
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

      id = R.id.tvVin;
      TextView tvVin = rootView.findViewById(id);
      if (tvVin == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after all lookups succeed.
      return new ScanReceivedAndSoldStateBinding((FrameLayout) rootView, btnCancel, btnCheckOrder, tvCustomerName,
          tvEnginNo, tvOrderNo, tvOrderTime, tvOutBoundType, tvPhone, tvVin);
    }
    // Only reached through a break, so id is the ID of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the package, type and entry of the ID, so the message carries the
    // full resource name, not the bare integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
