/*
 * Gathers a cost-entry form's nine amount inputs, the car list, fee containers, a spacer and the
 * bare-car price label from an inflated layout into one object of final fields. bind walks
 * fourteen IDs one by one, and each lookup sits inside the success branch of the one before it.
 * Before each search it records the current ID in i, so the first null result can be reported by
 * name. The root view itself is cast to LinearLayout and passed in as llCarFeeRoot, so that field
 * refers to the same view that was given to bind.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.lorneno.merchant.R;

/**
 * Every field is final and is assigned only in the constructor, so a binding always reflects the
 * view tree it was built from.
 */
public final class CarCostFormBinding {
    public final EditText etBareCarCost;
    public final EditText etDiscountCost;
    public final EditText etDrivingTestCost;
    public final EditText etInsuranceAgencyCost;
    public final EditText etInsuranceCost;
    public final EditText etLicenseAgencyCost;
    public final EditText etOtherCost;
    public final EditText etTaxesCost;
    public final EditText etTempLicensingAgencyCost;
    public final LinearLayout llCarFee;
    /**
     * Holds the root view passed to bind, not a child found by ID.
     */
    public final LinearLayout llCarFeeRoot;
    public final RecyclerView rvCar;
    public final Space spaceFee;
    public final TextView tvBareCarPrice;

    /**
     * The argument order must match bind's call. The root arrives both as the first argument and
     * as the thirteenth, and the thirteenth is the one stored in llCarFeeRoot. Nine EditText
     * parameters share one type, so swapping two of them in the call would mislabel the fields
     * without any compile error.
     */
    public CarCostFormBinding(LinearLayout rootView, EditText etBareCarCost, EditText etDiscountCost, EditText etDrivingTestCost, EditText etInsuranceAgencyCost, EditText etInsuranceCost, EditText etLicenseAgencyCost, EditText etOtherCost, EditText etTaxesCost, EditText etTempLicensingAgencyCost, LinearLayout llAddCar, LinearLayout llCarFee, LinearLayout llCarFeeRoot, RecyclerView rvCar, Space spaceFee, TextView tvBareCarPrice) {
        this.etBareCarCost = etBareCarCost;
        this.etDiscountCost = etDiscountCost;
        this.etDrivingTestCost = etDrivingTestCost;
        this.etInsuranceAgencyCost = etInsuranceAgencyCost;
        this.etInsuranceCost = etInsuranceCost;
        this.etLicenseAgencyCost = etLicenseAgencyCost;
        this.etOtherCost = etOtherCost;
        this.etTaxesCost = etTaxesCost;
        this.etTempLicensingAgencyCost = etTempLicensingAgencyCost;
        this.llCarFee = llCarFee;
        this.llCarFeeRoot = llCarFeeRoot;
        this.rvCar = rvCar;
        this.spaceFee = spaceFee;
        this.tvBareCarPrice = tvBareCarPrice;
    }

    /**
     * Requires view to be the form's root LinearLayout with every listed ID beneath it. On success
     * it returns a fully populated binding. Otherwise it throws NullPointerException naming the
     * first ID whose lookup returned null. Lookups follow field order, so a layout missing both
     * etTaxesCost and rvCar reports etTaxesCost.
     */
    public static CarCostFormBinding bind(View view) {
        int i = R.id.etBareCarCost;
        EditText etBareCarCost = (EditText) view.findViewById(R.id.etBareCarCost);
        if (etBareCarCost != null) {
            i = R.id.etDiscountCost;
            EditText etDiscountCost = (EditText) view.findViewById(R.id.etDiscountCost);
            if (etDiscountCost != null) {
                i = R.id.etDrivingTestCost;
                EditText etDrivingTestCost = (EditText) view.findViewById(R.id.etDrivingTestCost);
                if (etDrivingTestCost != null) {
                    i = R.id.etInsuranceAgencyCost;
                    EditText etInsuranceAgencyCost = (EditText) view.findViewById(R.id.etInsuranceAgencyCost);
                    if (etInsuranceAgencyCost != null) {
                        i = R.id.etInsuranceCost;
                        EditText etInsuranceCost = (EditText) view.findViewById(R.id.etInsuranceCost);
                        if (etInsuranceCost != null) {
                            i = R.id.etLicenseAgencyCost;
                            EditText etLicenseAgencyCost = (EditText) view.findViewById(R.id.etLicenseAgencyCost);
                            if (etLicenseAgencyCost != null) {
                                i = R.id.etOtherCost;
                                EditText etOtherCost = (EditText) view.findViewById(R.id.etOtherCost);
                                if (etOtherCost != null) {
                                    i = R.id.etTaxesCost;
                                    EditText etTaxesCost = (EditText) view.findViewById(R.id.etTaxesCost);
                                    if (etTaxesCost != null) {
                                        i = R.id.etTempLicensingAgencyCost;
                                        EditText etTempLicensingAgencyCost = (EditText) view.findViewById(R.id.etTempLicensingAgencyCost);
                                        if (etTempLicensingAgencyCost != null) {
                                            // llAddCar is required here, so a layout without it
                                            // fails at this step with its ID in the message.
                                            i = R.id.llAddCar;
                                            LinearLayout llAddCar = (LinearLayout) view.findViewById(R.id.llAddCar);
                                            if (llAddCar != null) {
                                                i = R.id.llCarFee;
                                                LinearLayout llCarFee = (LinearLayout) view.findViewById(R.id.llCarFee);
                                                if (llCarFee != null) {
                                                    // This cast runs only after eleven child lookups
                                                    // have succeeded. If the root is not a LinearLayout,
                                                    // a ClassCastException is thrown at this point
                                                    // instead of the missing-view error.
                                                    LinearLayout linearLayout = (LinearLayout) view;
                                                    i = R.id.rvCar;
                                                    RecyclerView rvCar = (RecyclerView) view.findViewById(R.id.rvCar);
                                                    if (rvCar != null) {
                                                        i = R.id.spaceFee;
                                                        Space spaceFee = (Space) view.findViewById(R.id.spaceFee);
                                                        if (spaceFee != null) {
                                                            i = R.id.tvBareCarPrice;
                                                            TextView tvBareCarPrice = (TextView) view.findViewById(R.id.tvBareCarPrice);
                                                            if (tvBareCarPrice != null) {
                                                                return new CarCostFormBinding(linearLayout, etBareCarCost, etDiscountCost, etDrivingTestCost, etInsuranceAgencyCost, etInsuranceCost, etLicenseAgencyCost, etOtherCost, etTaxesCost, etTempLicensingAgencyCost, llAddCar, llCarFee, linearLayout, rvCar, spaceFee, tvBareCarPrice);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. i then holds that view's ID, and
        // getResourceName turns it into a readable name in the package:id/name form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
