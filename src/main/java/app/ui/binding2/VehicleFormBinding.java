/*
 * Binds a vehicle form laid out inside a NestedScrollView: bind looks up thirty-one child views by
 * ID, casting each to its widget type, and only when every one is present builds the binding that
 * exposes four edit layouts, the region label layout, four edit fields, a FlowRadioGroup, three
 * RadioGroups and two lists. Lookups nest one inside another while a shared variable carries the
 * ID currently sought, so the first absent view aborts the whole bind with a NullPointerException
 * naming that ID, and no partly filled binding is ever returned.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.lorneno.merchant.R;
import com.lorneno.merchant.widget.CommonEditLayout;
import com.lorneno.merchant.widget.CommonLableLayout;
import com.lorneno.merchant.widget.FlowRadioGroup;

public final class VehicleFormBinding {

    /**
     * celAddress, celName, celOfficeCode and celPhone share the CommonEditLayout type, so the
     * compiler cannot catch a swap among them in the constructor call; only position keeps them
     * apart.
     */
    public final CommonEditLayout celAddress;

    public final CommonEditLayout celName;

    public final CommonEditLayout celOfficeCode;

    public final CommonEditLayout celPhone;

    /**
     * The form's only CommonLableLayout; the view with this ID must be of this type or a subtype,
     * or the cast in bind throws ClassCastException.
     */
    public final CommonLableLayout cllRegion;

    /**
     * etEngineNo, etMileage, etPurchaseTime and etVin are plain EditText fields, again told apart
     * only by argument position.
     */
    public final EditText etEngineNo;

    public final EditText etMileage;

    public final EditText etPurchaseTime;

    public final EditText etVin;

    /**
     * Typed as FlowRadioGroup rather than RadioGroup, so the view with ID frgSpeedType must be
     * that widget for the cast to succeed.
     */
    public final FlowRadioGroup frgSpeedType;

    /**
     * The three RadioGroup fields are looked up together near the end of the chain, after all
     * eleven radio buttons have been found.
     */
    public final RadioGroup rgRoadType;

    public final RadioGroup rgUseType;

    public final RadioGroup rgWeatherType;

    /**
     * rvCar and rvFault are the two RecyclerView fields; only the two trailing text views are
     * looked up after them.
     */
    public final RecyclerView rvCar;

    public final RecyclerView rvFault;

    /**
     * Takes the root plus all thirty-one looked-up views in the same alphabetical order bind uses;
     * many neighbouring parameters share a type (eleven RadioButtons in a row, four
     * CommonEditLayouts, four EditTexts), so a reordered call still compiles but binds the wrong
     * widgets. It does no null checks and relies on bind having rejected nulls.
     */
    public VehicleFormBinding(NestedScrollView rootView, Button btnSave, Button btnSubmit, CommonEditLayout celAddress, CommonEditLayout celName, CommonEditLayout celOfficeCode, CommonEditLayout celPhone, CommonLableLayout cllRegion, EditText etEngineNo, EditText etMileage, EditText etPurchaseTime, EditText etVin, FlowRadioGroup frgSpeedType, LinearLayout llAddCar, RadioButton rbCenterSpeed, RadioButton rbEvilRoad, RadioButton rbFlatRoad, RadioButton rbHighSpeed, RadioButton rbIdling, RadioButton rbLoad, RadioButton rbLowSpeed, RadioButton rbMountainRoad, RadioButton rbOvercast, RadioButton rbOvercastWork, RadioButton rbSunny, RadioGroup rgRoadType, RadioGroup rgUseType, RadioGroup rgWeatherType, RecyclerView rvCar, RecyclerView rvFault, TextView tvCustomerFromTitle, TextView tvFaultAdd) {
        this.celAddress = celAddress;
        this.celName = celName;
        this.celOfficeCode = celOfficeCode;
        this.celPhone = celPhone;
        this.cllRegion = cllRegion;
        this.etEngineNo = etEngineNo;
        this.etMileage = etMileage;
        this.etPurchaseTime = etPurchaseTime;
        this.etVin = etVin;
        this.frgSpeedType = frgSpeedType;
        this.rgRoadType = rgRoadType;
        this.rgUseType = rgUseType;
        this.rgWeatherType = rgWeatherType;
        this.rvCar = rvCar;
        this.rvFault = rvFault;
    }

    /**
     * Returns a binding only when every one of the thirty-one IDs resolves under view; view must
     * itself be a NestedScrollView, but that cast happens at the very end.
     */
    public static VehicleFormBinding bind(View view) {
        // i is rewritten just before each lookup, so it always equals the ID whose lookup may have
        // just failed; since the lookups run in alphabetical order of ID name, with several views
        // missing the message names the alphabetically first one.
        int i = R.id.btnSave;
        // findViewById searches view and its descendants and yields a match or null when no view
        // carries the ID; the null case is what each enclosing if guards.
        Button btnSave = (Button) view.findViewById(R.id.btnSave);
        if (btnSave != null) {
            i = R.id.btnSubmit;
            // btnSubmit, like btnSave, is required, so both buttons must exist in any layout this
            // binding is used with.
            Button btnSubmit = (Button) view.findViewById(R.id.btnSubmit);
            if (btnSubmit != null) {
                i = R.id.celAddress;
                // Four CommonEditLayout lookups follow; a view with one of these IDs but another
                // type fails the cast with ClassCastException, which escapes bind instead of the
                // missing-view message.
                CommonEditLayout celAddress = (CommonEditLayout) view.findViewById(R.id.celAddress);
                if (celAddress != null) {
                    i = R.id.celName;
                    CommonEditLayout celName = (CommonEditLayout) view.findViewById(R.id.celName);
                    if (celName != null) {
                        i = R.id.celOfficeCode;
                        CommonEditLayout celOfficeCode = (CommonEditLayout) view.findViewById(R.id.celOfficeCode);
                        if (celOfficeCode != null) {
                            i = R.id.celPhone;
                            CommonEditLayout celPhone = (CommonEditLayout) view.findViewById(R.id.celPhone);
                            if (celPhone != null) {
                                i = R.id.cllRegion;
                                // Presence is checked by the null test and type by the cast just
                                // before it, the same split as for every other lookup here.
                                CommonLableLayout cllRegion = (CommonLableLayout) view.findViewById(R.id.cllRegion);
                                if (cllRegion != null) {
                                    i = R.id.etEngineNo;
                                    EditText etEngineNo = (EditText) view.findViewById(R.id.etEngineNo);
                                    if (etEngineNo != null) {
                                        i = R.id.etMileage;
                                        // Worked case: if etMileage is absent, i has just become
                                        // R.id.etMileage, the lookup returns null, every enclosing
                                        // if is skipped, and the final throw reports the resource
                                        // name of etMileage, of the form package:id/etMileage; the
                                        // eight views found before it go out of scope with their
                                        // locals.
                                        EditText etMileage = (EditText) view.findViewById(R.id.etMileage);
                                        if (etMileage != null) {
                                            i = R.id.etPurchaseTime;
                                            EditText etPurchaseTime = (EditText) view.findViewById(R.id.etPurchaseTime);
                                            if (etPurchaseTime != null) {
                                                i = R.id.etVin;
                                                EditText etVin = (EditText) view.findViewById(R.id.etVin);
                                                if (etVin != null) {
                                                    i = R.id.frgSpeedType;
                                                    // frgSpeedType is fetched as a FlowRadioGroup; a
                                                    // plain RadioGroup with this ID would fail the cast.
                                                    FlowRadioGroup frgSpeedType = (FlowRadioGroup) view.findViewById(R.id.frgSpeedType);
                                                    if (frgSpeedType != null) {
                                                        i = R.id.llAddCar;
                                                        // llAddCar must exist for bind to succeed, and the
                                                        // constructor receives it with the other views.
                                                        LinearLayout llAddCar = (LinearLayout) view.findViewById(R.id.llAddCar);
                                                        if (llAddCar != null) {
                                                            i = R.id.rbCenterSpeed;
                                                            // Eleven RadioButton lookups run back to back from
                                                            // here, each a further required view; removing any
                                                            // of these IDs from the layout makes every bind of
                                                            // this form fail.
                                                            RadioButton rbCenterSpeed = (RadioButton) view.findViewById(R.id.rbCenterSpeed);
                                                            if (rbCenterSpeed != null) {
                                                                i = R.id.rbEvilRoad;
                                                                RadioButton rbEvilRoad = (RadioButton) view.findViewById(R.id.rbEvilRoad);
                                                                if (rbEvilRoad != null) {
                                                                    i = R.id.rbFlatRoad;
                                                                    RadioButton rbFlatRoad = (RadioButton) view.findViewById(R.id.rbFlatRoad);
                                                                    if (rbFlatRoad != null) {
                                                                        i = R.id.rbHighSpeed;
                                                                        RadioButton rbHighSpeed = (RadioButton) view.findViewById(R.id.rbHighSpeed);
                                                                        if (rbHighSpeed != null) {
                                                                            i = R.id.rbIdling;
                                                                            // If rbIdling alone were missing, the message would
                                                                            // name rbIdling, since the four radio buttons looked
                                                                            // up before it resolved.
                                                                            RadioButton rbIdling = (RadioButton) view.findViewById(R.id.rbIdling);
                                                                            if (rbIdling != null) {
                                                                                i = R.id.rbLoad;
                                                                                RadioButton rbLoad = (RadioButton) view.findViewById(R.id.rbLoad);
                                                                                if (rbLoad != null) {
                                                                                    i = R.id.rbLowSpeed;
                                                                                    RadioButton rbLowSpeed = (RadioButton) view.findViewById(R.id.rbLowSpeed);
                                                                                    if (rbLowSpeed != null) {
                                                                                        i = R.id.rbMountainRoad;
                                                                                        RadioButton rbMountainRoad = (RadioButton) view.findViewById(R.id.rbMountainRoad);
                                                                                        if (rbMountainRoad != null) {
                                                                                            i = R.id.rbOvercast;
                                                                                            RadioButton rbOvercast = (RadioButton) view.findViewById(R.id.rbOvercast);
                                                                                            if (rbOvercast != null) {
                                                                                                i = R.id.rbOvercastWork;
                                                                                                // rbOvercast and rbOvercastWork have distinct IDs;
                                                                                                // if both were missing, only rbOvercast would be
                                                                                                // reported because its lookup runs first.
                                                                                                RadioButton rbOvercastWork = (RadioButton) view.findViewById(R.id.rbOvercastWork);
                                                                                                if (rbOvercastWork != null) {
                                                                                                    i = R.id.rbSunny;
                                                                                                    RadioButton rbSunny = (RadioButton) view.findViewById(R.id.rbSunny);
                                                                                                    if (rbSunny != null) {
                                                                                                        i = R.id.rgRoadType;
                                                                                                        // The three RadioGroup lookups come only after every
                                                                                                        // radio button has resolved, so a missing group is
                                                                                                        // reported only when all eleven buttons exist.
                                                                                                        RadioGroup rgRoadType = (RadioGroup) view.findViewById(R.id.rgRoadType);
                                                                                                        if (rgRoadType != null) {
                                                                                                            i = R.id.rgUseType;
                                                                                                            RadioGroup rgUseType = (RadioGroup) view.findViewById(R.id.rgUseType);
                                                                                                            if (rgUseType != null) {
                                                                                                                i = R.id.rgWeatherType;
                                                                                                                RadioGroup rgWeatherType = (RadioGroup) view.findViewById(R.id.rgWeatherType);
                                                                                                                if (rgWeatherType != null) {
                                                                                                                    i = R.id.rvCar;
                                                                                                                    // bind only checks that rvCar and rvFault exist; it
                                                                                                                    // attaches no adapter or layout manager to either.
                                                                                                                    RecyclerView rvCar = (RecyclerView) view.findViewById(R.id.rvCar);
                                                                                                                    if (rvCar != null) {
                                                                                                                        i = R.id.rvFault;
                                                                                                                        RecyclerView rvFault = (RecyclerView) view.findViewById(R.id.rvFault);
                                                                                                                        if (rvFault != null) {
                                                                                                                            i = R.id.tvCustomerFromTitle;
                                                                                                                            // The two trailing TextView lookups are still
                                                                                                                            // required, so a missing tvCustomerFromTitle or
                                                                                                                            // tvFaultAdd fails the bind after up to thirty
                                                                                                                            // earlier lookups have succeeded.
                                                                                                                            TextView tvCustomerFromTitle = (TextView) view.findViewById(R.id.tvCustomerFromTitle);
                                                                                                                            if (tvCustomerFromTitle != null) {
                                                                                                                                i = R.id.tvFaultAdd;
                                                                                                                                TextView tvFaultAdd = (TextView) view.findViewById(R.id.tvFaultAdd);
                                                                                                                                if (tvFaultAdd != null) {
                                                                                                                                    // The root cast to NestedScrollView happens only
                                                                                                                                    // here, so a wrong root type is detected after all
                                                                                                                                    // thirty-one lookups succeed, as a
                                                                                                                                    // ClassCastException rather than the missing-view
                                                                                                                                    // message.
                                                                                                                                    return new VehicleFormBinding((NestedScrollView) view, btnSave, btnSubmit, celAddress, celName, celOfficeCode, celPhone, cllRegion, etEngineNo, etMileage, etPurchaseTime, etVin, frgSpeedType, llAddCar, rbCenterSpeed, rbEvilRoad, rbFlatRoad, rbHighSpeed, rbIdling, rbLoad, rbLowSpeed, rbMountainRoad, rbOvercast, rbOvercastWork, rbSunny, rgRoadType, rgUseType, rgWeatherType, rvCar, rvFault, tvCustomerFromTitle, tvFaultAdd);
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
                }
            }
        }
        // Reached by falling out of the nested ifs; getResourceName turns the ID held in i into
        // its full resource name, which concat appends to the fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
