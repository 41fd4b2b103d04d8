/*
 * Binds a vehicle price layout rooted in a LinearLayout. bind takes the root itself as
 * layoutLayout, then looks up a RecyclerView, a TableLayout, a TableRow and TextViews for each
 * price, fee and discount entry, in the order written. The first missing id stops the lookup with
 * a NullPointerException carrying its resource name. The exposed views are held in public final
 * fields, and the binding holds no other state.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorneno.merchant.R;

public final class VehiclePriceBinding {
  /**
   * This is the same object as the root passed to bind, not a child found by id, so it is always
   * present once bind returns.
   */
  @NonNull
  public final LinearLayout layoutLayout;

  @NonNull
  public final RecyclerView rvCar;

  @NonNull
  public final TableLayout tlVehiclePrice;

  /**
   * 裸车价
   */
  @NonNull
  public final TextView tvBareCarPrice;

  /**
   * 优惠金额
   */
  @NonNull
  public final TextView tvDiscountAmount;

  /**
   * tvDiscountType and tvDiscountTypeTitle are both required, so bind fails if either is missing
   * from the layout.
   */
  @NonNull
  public final TextView tvDiscountType;

  @NonNull
  public final TextView tvDiscountTypeTitle;

  @NonNull
  public final TextView tvDrivingTestFee;

  @NonNull
  public final TextView tvInsuranceAgencyFee;

  @NonNull
  public final TextView tvInsuranceExpensesFee;

  @NonNull
  public final TextView tvLicensingAgencyFee;

  @NonNull
  public final TextView tvOtherFee;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvRetailAmount;

  @NonNull
  public final TextView tvTaxesFee;

  @NonNull
  public final TextView tvTemporaryLicensingAgencyFee;

  @NonNull
  public final View viewLine;

  public VehiclePriceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutLayout,
      @NonNull RecyclerView rvCar, @NonNull TableLayout tlVehiclePrice,
      @NonNull TableRow trDiscountPrice, @NonNull TextView tvBareCarPrice,
      @NonNull TextView tvDiscountAmount, @NonNull TextView tvDiscountType,
      @NonNull TextView tvDiscountTypeTitle, @NonNull TextView tvDrivingTestFee,
      @NonNull TextView tvInsuranceAgencyFee, @NonNull TextView tvInsuranceExpensesFee,
      @NonNull TextView tvLicensingAgencyFee, @NonNull TextView tvOtherFee,
      @NonNull TextView tvPayAmount, @NonNull TextView tvRetailAmount,
      @NonNull TextView tvTaxesFee, @NonNull TextView tvTemporaryLicensingAgencyFee,
      @NonNull View viewLine) {
    this.layoutLayout = layoutLayout;
    this.rvCar = rvCar;
    this.tlVehiclePrice = tlVehiclePrice;
    this.tvBareCarPrice = tvBareCarPrice;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvDiscountType = tvDiscountType;
    this.tvDiscountTypeTitle = tvDiscountTypeTitle;
    this.tvDrivingTestFee = tvDrivingTestFee;
    this.tvInsuranceAgencyFee = tvInsuranceAgencyFee;
    this.tvInsuranceExpensesFee = tvInsuranceExpensesFee;
    this.tvLicensingAgencyFee = tvLicensingAgencyFee;
    this.tvOtherFee = tvOtherFee;
    this.tvPayAmount = tvPayAmount;
    this.tvRetailAmount = tvRetailAmount;
    this.tvTaxesFee = tvTaxesFee;
    this.tvTemporaryLicensingAgencyFee = tvTemporaryLicensingAgencyFee;
    this.viewLine = viewLine;
  }

  @NonNull
  public static VehiclePriceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so the error can name the missing one.
    int id;
    // A break anywhere below jumps past the return to the throw, with id naming the view that was
    // not found. Reaching the return means every lookup succeeded.
    missingId: {
      // The root cast happens first, before id is set, so a root that is not a LinearLayout throws
      // ClassCastException at once. Leaving id unassigned here compiles only because no break can
      // occur before the first assignment to it.
      LinearLayout layoutLayout = (LinearLayout) rootView;

      id = R.id.rvCar;
      RecyclerView rvCar = rootView.findViewById(id);
      if (rvCar == null) {
        break missingId;
      }

      id = R.id.tlVehiclePrice;
      TableLayout tlVehiclePrice = rootView.findViewById(id);
      if (tlVehiclePrice == null) {
        break missingId;
      }

      id = R.id.trDiscountPrice;
      // The generic findViewById casts at this assignment, so the view with this id must be a
      // TableRow or subclass. Any other class throws ClassCastException rather than taking the
      // missing-view path.
      TableRow trDiscountPrice = rootView.findViewById(id);
      if (trDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tvBareCarPrice;
      // Each price and fee TextView below is checked in turn. For example, if tvBareCarPrice and
      // tvOtherFee are both absent, the error names tvBareCarPrice because it comes first.
      TextView tvBareCarPrice = rootView.findViewById(id);
      if (tvBareCarPrice == null) {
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

      id = R.id.tvDrivingTestFee;
      TextView tvDrivingTestFee = rootView.findViewById(id);
      if (tvDrivingTestFee == null) {
        break missingId;
      }

      id = R.id.tvInsuranceAgencyFee;
      TextView tvInsuranceAgencyFee = rootView.findViewById(id);
      if (tvInsuranceAgencyFee == null) {
        break missingId;
      }

      id = R.id.tvInsuranceExpensesFee;
      TextView tvInsuranceExpensesFee = rootView.findViewById(id);
      if (tvInsuranceExpensesFee == null) {
        break missingId;
      }

      id = R.id.tvLicensingAgencyFee;
      TextView tvLicensingAgencyFee = rootView.findViewById(id);
      if (tvLicensingAgencyFee == null) {
        break missingId;
      }

      id = R.id.tvOtherFee;
      TextView tvOtherFee = rootView.findViewById(id);
      if (tvOtherFee == null) {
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

      id = R.id.tvTaxesFee;
      TextView tvTaxesFee = rootView.findViewById(id);
      if (tvTaxesFee == null) {
        break missingId;
      }

      id = R.id.tvTemporaryLicensingAgencyFee;
      TextView tvTemporaryLicensingAgencyFee = rootView.findViewById(id);
      if (tvTemporaryLicensingAgencyFee == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // Looked up as a plain View, so any widget type with this id satisfies the check.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // This second cast of rootView yields the same object as layoutLayout, and it cannot fail
      // here because the earlier cast already succeeded.
      return new VehiclePriceBinding((LinearLayout) rootView, layoutLayout, rvCar,
          tlVehiclePrice, trDiscountPrice, tvBareCarPrice, tvDiscountAmount, tvDiscountType,
          tvDiscountTypeTitle, tvDrivingTestFee, tvInsuranceAgencyFee, tvInsuranceExpensesFee,
          tvLicensingAgencyFee, tvOtherFee, tvPayAmount, tvRetailAmount, tvTaxesFee,
          tvTemporaryLicensingAgencyFee, viewLine);
    }
    // If, say, tvTaxesFee is missing, id equals R.id.tvTaxesFee and the message ends with its full
    // name in package:id/tvTaxesFee form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
