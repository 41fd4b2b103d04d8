/*
 * Binds the six text views of one warehousing row, from the in-price through the supplier text,
 * after the row has been inflated. bind sets a shared id local before each lookup and breaks out
 * of a labelled block on the first null. The statements after the block therefore run only for a
 * missing view, and they turn id into a resource name for the NullPointerException. On success the
 * root is cast and the six views go to the public constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorneno.merchant.R;

/**
 * Holds the six text views of one order row; the root is checked by a cast in bind but not stored.
 */
public final class StockFlowingWaterWarehousingItemBinding {
  @NonNull
  public final TextView inPriceText;

  @NonNull
  public final TextView operationNameText;

  @NonNull
  public final TextView orderNoText;

  @NonNull
  public final TextView orderTimeText;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView supplierText;


  /**
   * Each tv parameter is stored under a field with the same name minus the prefix and plus Text,
   * for example tvOrderNo becomes orderNoText.
   */
  public StockFlowingWaterWarehousingItemBinding(@NonNull LinearLayout root, @NonNull TextView tvInPrice,
      @NonNull TextView tvOperationName, @NonNull TextView tvOrderNo,
      @NonNull TextView tvOrderTime, @NonNull TextView tvState,
      @NonNull TextView tvSupplier) {
    this.inPriceText = tvInPrice;
    this.operationNameText = tvOperationName;
    this.orderNoText = tvOrderNo;
    this.orderTimeText = tvOrderTime;
    this.stateText = tvState;
    this.supplierText = tvSupplier;
  }

  @NonNull
  public static StockFlowingWaterWarehousingItemBinding bind(@NonNull View view) {
    // Set before each lookup so the code after the labelled block knows which id was missing.
    int id;
    missingId:
    {
      // Lookups run in a fixed order, and only the first missing view is reported, even if several
      // are absent.
      id = R.id.tvInPrice;
      // findViewById returns null rather than throwing when no view has the id, and the break
      // checks rely on that.
      TextView tvInPrice = view.findViewById(id);
      if (tvInPrice == null) {
        break missingId;
      }

      id = R.id.tvOperationName;
      TextView tvOperationName = view.findViewById(id);
      if (tvOperationName == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = view.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvOrderTime;
      TextView tvOrderTime = view.findViewById(id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = view.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // This is the last lookup; when it succeeds the block ends in the return below and the throw
      // is never reached.
      id = R.id.tvSupplier;
      TextView tvSupplier = view.findViewById(id);
      if (tvSupplier == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even when every
      // child was found.
      return new StockFlowingWaterWarehousingItemBinding((LinearLayout) view, tvInPrice, tvOperationName, tvOrderNo,
          tvOrderTime, tvState, tvSupplier);
    }
    // getResourceName can itself throw if the id has no resource entry, which would replace this
    // message.
    String missingId = view.getResources().getResourceName(id);
    // For example, with tvInPrice and tvOrderNo both missing, id is tvInPrice and tvOrderNo is
    // never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
