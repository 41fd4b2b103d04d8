/*
 * Binds an order amount layout rooted in a LinearLayout. It holds a parts list, discount and
 * working-hours rows, and the retail, discount and pay amount texts. bind first casts the root,
 * then looks up nine children by ID in order. It throws a NullPointerException naming the first ID
 * that is absent. The root appears twice in the constructor call, once as rootView and once as the
 * stored rootLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorneno.merchant.R;

public final class OrderAmountBinding {
  /**
   * Holds the root view itself, cast in bind, not a child found by ID.
   */
  public final LinearLayout rootLayout;

  public final RecyclerView parts;

  /**
   * Only the working-hours row is exposed. The discount row is required by bind but not stored.
   */
  public final TableRow workingHoursRow;

  public final TextView discountAmount;

  public final TextView discountType;

  public final TextView discountTypeTitle;

  public final TextView payAmount;

  public final TextView retailAmount;

  public final TextView workingHoursFee;

  /**
   * In bind, rootView and rootLayout are the same object, so rootLayout always equals the inflated
   * root.
   */
  public OrderAmountBinding(LinearLayout rootView, LinearLayout rootLayout,
      RecyclerView rvParts, TableRow trDiscountPrice, TableRow trWorkingHoursFee,
      TextView tvDiscountAmount, TextView tvDiscountType, TextView tvDiscountTypeTitle,
      TextView tvPayAmount, TextView tvRetailAmount, TextView tvWorkingHoursFee) {
    this.rootLayout = rootLayout;
    this.parts = rvParts;
    this.workingHoursRow = trWorkingHoursFee;
    this.discountAmount = tvDiscountAmount;
    this.discountType = tvDiscountType;
    this.discountTypeTitle = tvDiscountTypeTitle;
    this.payAmount = tvPayAmount;
    this.retailAmount = tvRetailAmount;
    this.workingHoursFee = tvWorkingHoursFee;
  }

  public static OrderAmountBinding bind(View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a LinearLayout therefore throws
      // ClassCastException even when every child exists, unlike bindings that cast only on
      // success.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.rvParts;
      RecyclerView rvParts = rootView.findViewById(id);
      if (rvParts == null) {
        break missingId;
      }

      id = R.id.trDiscountPrice;
      TableRow trDiscountPrice = rootView.findViewById(id);
      if (trDiscountPrice == null) {
        break missingId;
      }

      id = R.id.trWorkingHoursFee;
      TableRow trWorkingHoursFee = rootView.findViewById(id);
      if (trWorkingHoursFee == null) {
        break missingId;
      }

      id = R.id.tvDiscountAmount;
      TextView tvDiscountAmount = rootView.findViewById(id);
      if (tvDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tvDiscountType;
      TextView tvDiscountType = rootView.findViewById(id);
      if (tvDiscountType == null) {
        break missingId;
      }

      id = R.id.tvDiscountTypeTitle;
      TextView tvDiscountTypeTitle = rootView.findViewById(id);
      if (tvDiscountTypeTitle == null) {
        break missingId;
      }

      id = R.id.tvPayAmount;
      TextView tvPayAmount = rootView.findViewById(id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tvRetailAmount;
      TextView tvRetailAmount = rootView.findViewById(id);
      if (tvRetailAmount == null) {
        break missingId;
      }

      id = R.id.tvWorkingHoursFee;
      TextView tvWorkingHoursFee = rootView.findViewById(id);
      if (tvWorkingHoursFee == null) {
        break missingId;
      }

      // The root is cast a second time here. It is the same object as rootLayout, so both
      // constructor arguments refer to one view.
      return new OrderAmountBinding((LinearLayout) rootView, rootLayout, rvParts, trDiscountPrice,
          trWorkingHoursFee, tvDiscountAmount, tvDiscountType, tvDiscountTypeTitle, tvPayAmount,
          tvRetailAmount, tvWorkingHoursFee);
    }
    // This path runs only after a break, with id set to the first missing ID in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
