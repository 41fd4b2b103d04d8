/*
 * Binds a LinearLayout root to a car list and thirteen price text views. bind resolves each child
 * through find in declaration order and stops at the first missing one. It then casts the root and
 * passes all fourteen views to the private constructor, so a built object never holds a null
 * field.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.lorneno.merchant.R;

/**
 * Hand-written view binding (layout online_quotation_detail_activity); bind looks up every view by id.
 */
public final class DetailV1CarBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rvCar;

  @NonNull
  public final TextView tvDrivingTestFee;

  @NonNull
  public final TextView tvBareCarPrice;

  @NonNull
  public final TextView tvTaxes;

  @NonNull
  public final TextView tvInsurancePremium;

  @NonNull
  public final TextView tvInsuranceAgencyFee;

  @NonNull
  public final TextView tvTempLicensingAgencyFee;

  @NonNull
  public final TextView tvLicenseAgencyFee;

  @NonNull
  public final TextView tvOtherFee;

  @NonNull
  public final TextView tvDiscountType;

  @NonNull
  public final TextView tvDiscountLabel;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvPayAmount;

  /**
   * The thirteen TextView parameters share one type, so an argument placed in the wrong slot in
   * bind still compiles and shows text in the wrong view. Keep bind's call in this order.
   */
  private DetailV1CarBinding(@NonNull LinearLayout root, @NonNull RecyclerView rvCar, @NonNull TextView tvDrivingTestFee, @NonNull TextView tvBareCarPrice, @NonNull TextView tvTaxes, @NonNull TextView tvInsurancePremium, @NonNull TextView tvInsuranceAgencyFee, @NonNull TextView tvTempLicensingAgencyFee, @NonNull TextView tvLicenseAgencyFee, @NonNull TextView tvOtherFee, @NonNull TextView tvDiscountType, @NonNull TextView tvDiscountLabel, @NonNull TextView tvDiscount, @NonNull TextView tvAmount, @NonNull TextView tvPayAmount) {
    this.root = root;
    this.rvCar = rvCar;
    this.tvDrivingTestFee = tvDrivingTestFee;
    this.tvBareCarPrice = tvBareCarPrice;
    this.tvTaxes = tvTaxes;
    this.tvInsurancePremium = tvInsurancePremium;
    this.tvInsuranceAgencyFee = tvInsuranceAgencyFee;
    this.tvTempLicensingAgencyFee = tvTempLicensingAgencyFee;
    this.tvLicenseAgencyFee = tvLicenseAgencyFee;
    this.tvOtherFee = tvOtherFee;
    this.tvDiscountType = tvDiscountType;
    this.tvDiscountLabel = tvDiscountLabel;
    this.tvDiscount = tvDiscount;
    this.tvAmount = tvAmount;
    this.tvPayAmount = tvPayAmount;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DetailV1CarBinding bind(@NonNull View rootView) {
    // rvCar is looked up first. Example: if rvCar and tvTaxes are both absent, the error reads
    // Missing required view with ID: rvCar, and nothing after it is looked up.
    RecyclerView rvCar = find(rootView, R.id.rvCar, "rvCar");
    TextView tvDrivingTestFee = find(rootView, R.id.tvDrivingTestFee, "tvDrivingTestFee");
    TextView tvBareCarPrice = find(rootView, R.id.tvBareCarPrice, "tvBareCarPrice");
    TextView tvTaxes = find(rootView, R.id.tvTaxes, "tvTaxes");
    TextView tvInsurancePremium = find(rootView, R.id.tvInsurancePremium, "tvInsurancePremium");
    TextView tvInsuranceAgencyFee = find(rootView, R.id.tvInsuranceAgencyFee, "tvInsuranceAgencyFee");
    TextView tvTempLicensingAgencyFee = find(rootView, R.id.tvTempLicensingAgencyFee, "tvTempLicensingAgencyFee");
    TextView tvLicenseAgencyFee = find(rootView, R.id.tvLicenseAgencyFee, "tvLicenseAgencyFee");
    TextView tvOtherFee = find(rootView, R.id.tvOtherFee, "tvOtherFee");
    TextView tvDiscountType = find(rootView, R.id.tvDiscountType, "tvDiscountType");
    TextView tvDiscountLabel = find(rootView, R.id.tvDiscountLabel, "tvDiscountLabel");
    TextView tvDiscount = find(rootView, R.id.tvDiscount, "tvDiscount");
    TextView tvAmount = find(rootView, R.id.tvAmount, "tvAmount");
    TextView tvPayAmount = find(rootView, R.id.tvPayAmount, "tvPayAmount");
    // The cast comes after all lookups, so a root of another class fails with ClassCastException
    // even when every child is present.
    return new DetailV1CarBinding((LinearLayout) rootView, rvCar, tvDrivingTestFee, tvBareCarPrice, tvTaxes, tvInsurancePremium, tvInsuranceAgencyFee, tvTempLicensingAgencyFee, tvLicenseAgencyFee, tvOtherFee, tvDiscountType, tvDiscountLabel, tvDiscount, tvAmount, tvPayAmount);
  }

  /**
   * Throws on the first missing id using the caller's name string, not the resource name, so no
   * Resources lookup happens and the name must be kept matching the id by hand. V is inferred from
   * the assignment, so a view of the wrong class throws ClassCastException in bind.
   */
  private static <V extends View> V find(View rootView, int id, String name) {
    V view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + name);
    }
    return view;
  }
}
