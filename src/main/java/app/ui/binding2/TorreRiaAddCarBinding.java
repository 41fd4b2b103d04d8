/*
 * Gives typed access to the car section of the quotation form: a content area with a car
 * RecyclerView, customer and merchant price areas, and a set of cost EditTexts. bind gets the
 * section's own root view, found by the parent binding, and searches only within that subtree. It
 * throws on the first missing id and then casts the root to LinearLayout. Two pairs of fields
 * share an id and so refer to one view each.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.lorneno.merchant.R;

/**
 * Hand-written view binding (layout online_quotation_add_activity); bind looks up every view by id.
 */
public final class TorreRiaAddCarBinding {
  /**
   * The section view the parent passed to bind; bind casts it to LinearLayout, so the section's
   * outermost view must be a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Found by R.id.llContent just like llContent, so carDetailLayout and llContent are the same
   * LinearLayout; hiding one hides the other.
   */
  @NonNull
  public final LinearLayout carDetailLayout;

  /**
   * The car list inside the section; it is found by id within this section's subtree only.
   */
  @NonNull
  public final RecyclerView rvCar;

  @NonNull
  public final LinearLayout customerPriceLayout;

  @NonNull
  public final LinearLayout merchantPriceLayout;

  @NonNull
  public final EditText etDrivingTestCost;

  /**
   * The only plain TextView among the cost fields; every other cost field is an EditText.
   */
  @NonNull
  public final TextView bareCarPriceLabel;

  @NonNull
  public final EditText etBareCarCost;

  @NonNull
  public final EditText etTaxesCost;

  @NonNull
  public final EditText etInsuranceCost;

  @NonNull
  public final EditText etInsuranceAgencyCost;

  @NonNull
  public final EditText etTempLicensingAgencyCost;

  /**
   * Resolved from R.id.etTempLicensingAgencyCost, the same id as etTempLicensingAgencyCost, so
   * both fields hold one EditText and share its text and listeners.
   */
  @NonNull
  public final EditText temporaryLicensingAgencyCostInput;

  @NonNull
  public final EditText etLicenseAgencyCost;

  @NonNull
  public final EditText etOtherCost;

  @NonNull
  public final EditText etDiscountCost;

  private TorreRiaAddCarBinding(@NonNull LinearLayout root, @NonNull LinearLayout llContent, @NonNull LinearLayout carDetailLayout, @NonNull RecyclerView rvCar, @NonNull LinearLayout customerPriceLayout, @NonNull LinearLayout merchantPriceLayout, @NonNull EditText etDrivingTestCost, @NonNull TextView bareCarPriceLabel, @NonNull EditText etBareCarCost, @NonNull EditText etTaxesCost, @NonNull EditText etInsuranceCost, @NonNull EditText etInsuranceAgencyCost, @NonNull EditText etTempLicensingAgencyCost, @NonNull EditText temporaryLicensingAgencyCostInput, @NonNull EditText etLicenseAgencyCost, @NonNull EditText etOtherCost, @NonNull EditText etDiscountCost) {
    this.root = root;
    this.llContent = llContent;
    this.carDetailLayout = carDetailLayout;
    this.rvCar = rvCar;
    this.customerPriceLayout = customerPriceLayout;
    this.merchantPriceLayout = merchantPriceLayout;
    this.etDrivingTestCost = etDrivingTestCost;
    this.bareCarPriceLabel = bareCarPriceLabel;
    this.etBareCarCost = etBareCarCost;
    this.etTaxesCost = etTaxesCost;
    this.etInsuranceCost = etInsuranceCost;
    this.etInsuranceAgencyCost = etInsuranceAgencyCost;
    this.etTempLicensingAgencyCost = etTempLicensingAgencyCost;
    this.temporaryLicensingAgencyCostInput = temporaryLicensingAgencyCostInput;
    this.etLicenseAgencyCost = etLicenseAgencyCost;
    this.etOtherCost = etOtherCost;
    this.etDiscountCost = etDiscountCost;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Lookups follow field order; the first id that cannot be found ends binding with its name in
   * the message, and the later fields are never looked up.
   */
  @NonNull
  public static TorreRiaAddCarBinding bind(@NonNull View rootView) {
    LinearLayout llContent = find(rootView, R.id.llContent, "llContent");
    LinearLayout carDetailLayout = find(rootView, R.id.llContent, "llContent");
    RecyclerView rvCar = find(rootView, R.id.rvCar, "rvCar");
    LinearLayout customerPriceLayout = find(rootView, R.id.customerPriceLayout, "customerPriceLayout");
    LinearLayout merchantPriceLayout = find(rootView, R.id.merchantPriceLayout, "merchantPriceLayout");
    EditText etDrivingTestCost = find(rootView, R.id.etDrivingTestCost, "etDrivingTestCost");
    TextView bareCarPriceLabel = find(rootView, R.id.bareCarPriceLabel, "bareCarPriceLabel");
    EditText etBareCarCost = find(rootView, R.id.etBareCarCost, "etBareCarCost");
    EditText etTaxesCost = find(rootView, R.id.etTaxesCost, "etTaxesCost");
    EditText etInsuranceCost = find(rootView, R.id.etInsuranceCost, "etInsuranceCost");
    EditText etInsuranceAgencyCost = find(rootView, R.id.etInsuranceAgencyCost, "etInsuranceAgencyCost");
    EditText etTempLicensingAgencyCost = find(rootView, R.id.etTempLicensingAgencyCost, "etTempLicensingAgencyCost");
    EditText temporaryLicensingAgencyCostInput = find(rootView, R.id.etTempLicensingAgencyCost, "etTempLicensingAgencyCost");
    EditText etLicenseAgencyCost = find(rootView, R.id.etLicenseAgencyCost, "etLicenseAgencyCost");
    EditText etOtherCost = find(rootView, R.id.etOtherCost, "etOtherCost");
    EditText etDiscountCost = find(rootView, R.id.etDiscountCost, "etDiscountCost");
    return new TorreRiaAddCarBinding((LinearLayout) rootView, llContent, carDetailLayout, rvCar, customerPriceLayout, merchantPriceLayout, etDrivingTestCost, bareCarPriceLabel, etBareCarCost, etTaxesCost, etInsuranceCost, etInsuranceAgencyCost, etTempLicensingAgencyCost, temporaryLicensingAgencyCostInput, etLicenseAgencyCost, etOtherCost, etDiscountCost);
  }

  /**
   * findViewById also matches rootView itself, then walks down its children; the typed result is
   * cast by the caller, so a view of another class at that id fails there.
   */
  private static <V extends View> V find(View rootView, int id, String name) {
    V view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + name);
    }
    return view;
  }
}
