/*
 * Binds a LinearLayout root by finding 26 views under their resource IDs. They are a Button, three
 * CheckBoxes, a CommonLableLayout and a CommonEditLayout, a FlowRadioGroup, a RadioGroup and eight
 * RadioButtons, price and title text views, and three sub-layouts. The sub-layouts under
 * layoutCar, layoutEquipment and layoutParts are not cast but passed to the bind methods of
 * CarCostFormBinding, DiscountBinding3 and DiscountBinding, so nested bindings are built partway
 * through the chain. The first ID that yields no view makes bind throw with its name. Otherwise
 * the constructor receives everything and keeps 14 items as public final fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorneno.merchant.R;
import com.lorneno.merchant.widget.CommonEditLayout;
import com.lorneno.merchant.widget.CommonLableLayout;
import com.lorneno.merchant.widget.FlowRadioGroup;

public final class OrderFilterBinding {

    /**
     * This is the first ID checked, so a layout without it fails before any other lookup runs.
     */
    public final Button btnConfirm;

    /**
     * cbCar, cbEquipment and cbParts are three separate CheckBoxes, all required and checked in
     * that order right after btnConfirm.
     */
    public final CheckBox cbCar;

    public final CheckBox cbEquipment;

    public final CheckBox cbParts;

    /**
     * Cast to CommonLableLayout, while celPhone is cast to CommonEditLayout. The two share a
     * prefix but not a class, so swapping the views in the layout throws ClassCastException in
     * bind.
     */
    public final CommonLableLayout celName;

    public final CommonEditLayout celPhone;

    /**
     * The eight RadioButtons are found from the root, not through this group, so bind accepts them
     * wherever they sit in the tree.
     */
    public final FlowRadioGroup frgOrigin;

    /**
     * Holds a nested binding, not a view: bind passes the view found under layoutCar to
     * CarCostFormBinding.bind and stores its result.
     */
    public final CarCostFormBinding layoutCar;

    /**
     * Equipment uses DiscountBinding3 and parts uses DiscountBinding, two different classes, so
     * each sub-layout has to suit the bind method it is given.
     */
    public final DiscountBinding3 layoutEquipment;

    /**
     * layoutParts is the last of the three sub-layouts checked; if no view exists under it, the
     * exception carries the layoutParts name.
     */
    public final DiscountBinding layoutParts;

    /**
     * llProductType is exposed, while llOrderType, checked just before it, is required but has no
     * field.
     */
    public final LinearLayout llProductType;

    public final TextView tvDiscountPrice;

    /**
     * tvDiscountPrice, tvRetailPrice and tvTotalPrice are exposed; the two title text views
     * checked alongside them are not.
     */
    public final TextView tvRetailPrice;

    public final TextView tvTotalPrice;

    /**
     * Parameters are positional and several share a type, including eight RadioButtons in a row,
     * so a swapped pair compiles and binds the wrong view. The three layout parameters take
     * binding objects, not views. Only parameters named like a field are assigned.
     */
    public OrderFilterBinding(LinearLayout root, Button btnConfirm, CheckBox cbCar, CheckBox cbEquipment, CheckBox cbParts, CommonLableLayout celName, CommonEditLayout celPhone, FlowRadioGroup frgOrigin, CarCostFormBinding layoutCar, DiscountBinding3 layoutEquipment, DiscountBinding layoutParts, LinearLayout llOrderType, LinearLayout llProductType, RadioButton rbArrival, RadioButton rbCloudMoto, RadioButton rbMotoFine, RadioButton rbRedBook, RadioButton rbRetail, RadioButton rbTiktok, RadioButton rbWechat, RadioButton rbWholesale, RadioGroup rgOrderType, TextView tvCustomerFromTitle, TextView tvDiscountPrice, TextView tvOrderTypeTitle, TextView tvRetailPrice, TextView tvTotalPrice) {
        this.btnConfirm = btnConfirm;
        this.cbCar = cbCar;
        this.cbEquipment = cbEquipment;
        this.cbParts = cbParts;
        this.celName = celName;
        this.celPhone = celPhone;
        this.frgOrigin = frgOrigin;
        this.layoutCar = layoutCar;
        this.layoutEquipment = layoutEquipment;
        this.layoutParts = layoutParts;
        this.llProductType = llProductType;
        this.tvDiscountPrice = tvDiscountPrice;
        this.tvRetailPrice = tvRetailPrice;
        this.tvTotalPrice = tvTotalPrice;
    }


    /**
     * Looks each ID up from view and its descendants, in constructor order. Returns a binding when
     * all 26 views exist and the three nested binds return. Throws NullPointerException naming the
     * first absent ID, or ClassCastException when a found view or the root has the wrong class.
     */
    public static OrderFilterBinding bind(View view) {
        int id;
        // No break targets this label. A failed null check simply falls to the end of the block,
        // and id keeps the ID just tried.
        missingId:
        {
            id = R.id.btnConfirm;
            Button btnConfirm = (Button) view.findViewById(id);
            if (btnConfirm != null) {
                id = R.id.cbCar;
                CheckBox cbCar = (CheckBox) view.findViewById(id);
                if (cbCar != null) {
                    id = R.id.cbEquipment;
                    CheckBox cbEquipment = (CheckBox) view.findViewById(id);
                    if (cbEquipment != null) {
                        id = R.id.cbParts;
                        CheckBox cbParts = (CheckBox) view.findViewById(id);
                        if (cbParts != null) {
                            id = R.id.celName;
                            CommonLableLayout celName = (CommonLableLayout) view.findViewById(id);
                            if (celName != null) {
                                id = R.id.celPhone;
                                CommonEditLayout celPhone = (CommonEditLayout) view.findViewById(id);
                                if (celPhone != null) {
                                    id = R.id.frgOrigin;
                                    FlowRadioGroup frgOrigin = (FlowRadioGroup) view.findViewById(id);
                                    if (frgOrigin != null) {
                                        id = R.id.layoutCar;
                                        // Not cast; its only use is as the argument of the nested
                                        // bind on the next line.
                                        View layoutCar = view.findViewById(id);
                                        if (layoutCar != null) {
                                            // The nested bind runs before layoutEquipment is even
                                            // looked up, and nothing here catches what it throws.
                                            // A failure inside the sub-layout therefore surfaces
                                            // from this call rather than from the throw at the
                                            // end.
                                            CarCostFormBinding binding_layoutCar = CarCostFormBinding.bind(layoutCar);
                                            id = R.id.layoutEquipment;
                                            View layoutEquipment = view.findViewById(id);
                                            if (layoutEquipment != null) {
                                                DiscountBinding3 binding_layoutEquipment = DiscountBinding3.bind(layoutEquipment);
                                                id = R.id.layoutParts;
                                                View layoutParts = view.findViewById(id);
                                                if (layoutParts != null) {
                                                    // Third nested bind; once it returns, all three
                                                    // sub-layout bindings exist before any RadioButton
                                                    // is checked.
                                                    DiscountBinding binding_layoutParts = DiscountBinding.bind(layoutParts);
                                                    id = R.id.llOrderType;
                                                    LinearLayout llOrderType = (LinearLayout) view.findViewById(id);
                                                    if (llOrderType != null) {
                                                        id = R.id.llProductType;
                                                        LinearLayout llProductType = (LinearLayout) view.findViewById(id);
                                                        if (llProductType != null) {
                                                            // The eight RadioButtons are checked one after
                                                            // another, each required, before the RadioGroup and
                                                            // the text views.
                                                            id = R.id.rbArrival;
                                                            RadioButton rbArrival = (RadioButton) view.findViewById(id);
                                                            if (rbArrival != null) {
                                                                id = R.id.rbCloudMoto;
                                                                RadioButton rbCloudMoto = (RadioButton) view.findViewById(id);
                                                                if (rbCloudMoto != null) {
                                                                    id = R.id.rbMotoFine;
                                                                    RadioButton rbMotoFine = (RadioButton) view.findViewById(id);
                                                                    if (rbMotoFine != null) {
                                                                        id = R.id.rbRedBook;
                                                                        RadioButton rbRedBook = (RadioButton) view.findViewById(id);
                                                                        if (rbRedBook != null) {
                                                                            id = R.id.rbRetail;
                                                                            RadioButton rbRetail = (RadioButton) view.findViewById(id);
                                                                            if (rbRetail != null) {
                                                                                id = R.id.rbTiktok;
                                                                                RadioButton rbTiktok = (RadioButton) view.findViewById(id);
                                                                                if (rbTiktok != null) {
                                                                                    id = R.id.rbWechat;
                                                                                    RadioButton rbWechat = (RadioButton) view.findViewById(id);
                                                                                    if (rbWechat != null) {
                                                                                        id = R.id.rbWholesale;
                                                                                        RadioButton rbWholesale = (RadioButton) view.findViewById(id);
                                                                                        if (rbWholesale != null) {
                                                                                            id = R.id.rgOrderType;
                                                                                            // rgOrderType is a plain RadioGroup, checked after
                                                                                            // the RadioButtons. Like llOrderType, it is required
                                                                                            // but not kept as a field.
                                                                                            RadioGroup rgOrderType = (RadioGroup) view.findViewById(id);
                                                                                            if (rgOrderType != null) {
                                                                                                id = R.id.tvCustomerFromTitle;
                                                                                                // tvCustomerFromTitle and tvOrderTypeTitle are
                                                                                                // required title text views with no field.
                                                                                                TextView tvCustomerFromTitle = (TextView) view.findViewById(id);
                                                                                                if (tvCustomerFromTitle != null) {
                                                                                                    id = R.id.tvDiscountPrice;
                                                                                                    TextView tvDiscountPrice = (TextView) view.findViewById(id);
                                                                                                    if (tvDiscountPrice != null) {
                                                                                                        id = R.id.tvOrderTypeTitle;
                                                                                                        TextView tvOrderTypeTitle = (TextView) view.findViewById(id);
                                                                                                        if (tvOrderTypeTitle != null) {
                                                                                                            id = R.id.tvRetailPrice;
                                                                                                            TextView tvRetailPrice = (TextView) view.findViewById(id);
                                                                                                            if (tvRetailPrice != null) {
                                                                                                                id = R.id.tvTotalPrice;
                                                                                                                TextView tvTotalPrice = (TextView) view.findViewById(id);
                                                                                                                if (tvTotalPrice != null) {
                                                                                                                    // The root cast is the last step, so a root that is
                                                                                                                    // not a LinearLayout fails only after every child
                                                                                                                    // lookup and nested bind succeeded.
                                                                                                                    return new OrderFilterBinding((LinearLayout) view, btnConfirm, cbCar, cbEquipment, cbParts, celName, celPhone, frgOrigin, binding_layoutCar, binding_layoutEquipment, binding_layoutParts, llOrderType, llProductType, rbArrival, rbCloudMoto, rbMotoFine, rbRedBook, rbRetail, rbTiktok, rbWechat, rbWholesale, rgOrderType, tvCustomerFromTitle, tvDiscountPrice, tvOrderTypeTitle, tvRetailPrice, tvTotalPrice);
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
        // For example, if rgOrderType is missing, the 20 lookups and three nested binds before it
        // have already succeeded, and id here is R.id.rgOrderType.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
