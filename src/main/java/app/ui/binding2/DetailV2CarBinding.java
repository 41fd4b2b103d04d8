/*
 * Binds a LinearLayout root to a car list and thirteen fee and amount text views whose ids match
 * their field names. bind resolves each through find in a fixed order and throws on the first
 * missing id. It then casts the root and passes everything to the private constructor, so every
 * field of a returned object is non-null.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.lorneno.merchant.R;

/**
 * Hand-written view binding (layout online_quotation_detail_v2_activity); bind looks up every view by id.
 */
public final class DetailV2CarBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rvCar;

  @NonNull
  public final TextView drivingTestFeeText;

  @NonNull
  public final TextView bareCarPriceText;

  @NonNull
  public final TextView taxesFeeText;

  @NonNull
  public final TextView insurancePremiumText;

  @NonNull
  public final TextView insuranceAgencyFeeText;

  @NonNull
  public final TextView tempLicensingAgencyFeeText;

  @NonNull
  public final TextView licenseAgencyFeeText;

  @NonNull
  public final TextView otherFeeText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView discountLabelText;

  @NonNull
  public final TextView discountTypeText;

  @NonNull
  public final TextView discountValueText;

  @NonNull
  public final TextView payAmountText;

  /**
   * Unlike DetailV1CarBinding, amountText comes before the three discount texts in this parameter
   * list. All thirteen text parameters are TextViews, so a misplaced argument in bind compiles and
   * shows text in the wrong view.
   */
  private DetailV2CarBinding(@NonNull LinearLayout root, @NonNull RecyclerView rvCar, @NonNull TextView drivingTestFeeText, @NonNull TextView bareCarPriceText, @NonNull TextView taxesFeeText, @NonNull TextView insurancePremiumText, @NonNull TextView insuranceAgencyFeeText, @NonNull TextView tempLicensingAgencyFeeText, @NonNull TextView licenseAgencyFeeText, @NonNull TextView otherFeeText, @NonNull TextView amountText, @NonNull TextView discountLabelText, @NonNull TextView discountTypeText, @NonNull TextView discountValueText, @NonNull TextView payAmountText) {
    this.root = root;
    this.rvCar = rvCar;
    this.drivingTestFeeText = drivingTestFeeText;
    this.bareCarPriceText = bareCarPriceText;
    this.taxesFeeText = taxesFeeText;
    this.insurancePremiumText = insurancePremiumText;
    this.insuranceAgencyFeeText = insuranceAgencyFeeText;
    this.tempLicensingAgencyFeeText = tempLicensingAgencyFeeText;
    this.licenseAgencyFeeText = licenseAgencyFeeText;
    this.otherFeeText = otherFeeText;
    this.amountText = amountText;
    this.discountLabelText = discountLabelText;
    this.discountTypeText = discountTypeText;
    this.discountValueText = discountValueText;
    this.payAmountText = payAmountText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DetailV2CarBinding bind(@NonNull View rootView) {
    // rvCar is resolved before any text view. Example: if only otherFeeText is missing, eight
    // lookups succeed and the ninth throws with Missing required view with ID: otherFeeText.
    RecyclerView rvCar = find(rootView, R.id.rvCar, "rvCar");
    TextView drivingTestFeeText = find(rootView, R.id.drivingTestFeeText, "drivingTestFeeText");
    TextView bareCarPriceText = find(rootView, R.id.bareCarPriceText, "bareCarPriceText");
    TextView taxesFeeText = find(rootView, R.id.taxesFeeText, "taxesFeeText");
    TextView insurancePremiumText = find(rootView, R.id.insurancePremiumText, "insurancePremiumText");
    TextView insuranceAgencyFeeText = find(rootView, R.id.insuranceAgencyFeeText, "insuranceAgencyFeeText");
    TextView tempLicensingAgencyFeeText = find(rootView, R.id.tempLicensingAgencyFeeText, "tempLicensingAgencyFeeText");
    TextView licenseAgencyFeeText = find(rootView, R.id.licenseAgencyFeeText, "licenseAgencyFeeText");
    TextView otherFeeText = find(rootView, R.id.otherFeeText, "otherFeeText");
    // amountText is looked up ahead of the discount texts and payAmountText, matching the
    // constructor's parameter order.
    TextView amountText = find(rootView, R.id.amountText, "amountText");
    TextView discountLabelText = find(rootView, R.id.discountLabelText, "discountLabelText");
    TextView discountTypeText = find(rootView, R.id.discountTypeText, "discountTypeText");
    TextView discountValueText = find(rootView, R.id.discountValueText, "discountValueText");
    TextView payAmountText = find(rootView, R.id.payAmountText, "payAmountText");
    // The LinearLayout cast follows all fourteen lookups, so a wrong root type is reported as
    // ClassCastException only once every child is found.
    return new DetailV2CarBinding((LinearLayout) rootView, rvCar, drivingTestFeeText, bareCarPriceText, taxesFeeText, insurancePremiumText, insuranceAgencyFeeText, tempLicensingAgencyFeeText, licenseAgencyFeeText, otherFeeText, amountText, discountLabelText, discountTypeText, discountValueText, payAmountText);
  }

  /**
   * Generic over V, which is inferred from each assignment in bind, so a found view that is not
   * the declared type throws ClassCastException there. The message uses the name argument, which
   * is paired with the id by hand.
   */
  private static <V extends View> V find(View rootView, int id, String name) {
    V view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + name);
    }
    return view;
  }
}
