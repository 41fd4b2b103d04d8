/*
 * Binds an order type selection form. It holds a confirm button, car, equipment and parts
 * checkboxes, a name label and a phone edit field, three included sections each wrapped in its own
 * nested binding, a product type layout, and price and title texts. bind resolves fourteen IDs in
 * a fixed order. For each included section, it hands the found view to that section's bind method
 * before moving on. The first missing ID is reported in a NullPointerException. A failure inside a
 * nested bind surfaces as whatever that call throws.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorneno.merchant.R;
import com.lorneno.merchant.widget.CommonEditLayout;
import com.lorneno.merchant.widget.CommonLableLayout;

public final class OrderTypeSelectBinding {
    public final CheckBox carCheckBox;

    /**
     * This nested binding is built from the view with ID layoutCar, so the views inside that
     * section are reached through this field rather than from the root.
     */
    public final DiscountCarBinding carLayout;

    public final CheckBox equipmentCheckBox;

    /**
     * Nested binding for the layoutEquipment section; it is created only after the car section
     * bound without throwing.
     */
    public final DiscountEquipmentBinding equipmentLayout;

    public final CheckBox partsCheckBox;

    /**
     * Nested binding for the layoutParts section; it is the last of the three sections to be
     * bound.
     */
    public final DiscountBinding2 partsLayout;

    /**
     * Both app widgets are found directly by the IDs celName and celPhone; bind only checks that
     * they exist.
     */
    public final CommonLableLayout nameLabelLayout;

    public final CommonEditLayout phoneEditLayout;

    /**
     * All three price texts are required by bind and exposed here, so none of them is null after a
     * successful bind.
     */
    public final TextView discountPriceText;

    public final TextView retailPriceText;

    public final TextView totalPriceText;

    /**
     * Stores every view except the root, the confirm button, the product type layout and the order
     * type title text. Those four are still required by bind.
     */
    public OrderTypeSelectBinding(LinearLayout rootLayout, Button confirmButton,
            CheckBox carCheckBox, CheckBox equipmentCheckBox,
            CheckBox partsCheckBox, CommonLableLayout nameLabelLayout,
            CommonEditLayout phoneEditLayout, DiscountCarBinding carLayout,
            DiscountEquipmentBinding equipmentLayout, DiscountBinding2 partsLayout,
            LinearLayout productTypeLayout, TextView discountPriceText,
            TextView orderTypeTitleText, TextView retailPriceText,
            TextView totalPriceText) {
        this.carCheckBox = carCheckBox;
        this.equipmentCheckBox = equipmentCheckBox;
        this.partsCheckBox = partsCheckBox;
        this.nameLabelLayout = nameLabelLayout;
        this.phoneEditLayout = phoneEditLayout;
        this.carLayout = carLayout;
        this.equipmentLayout = equipmentLayout;
        this.partsLayout = partsLayout;
        this.discountPriceText = discountPriceText;
        this.retailPriceText = retailPriceText;
        this.totalPriceText = totalPriceText;
    }

    public static OrderTypeSelectBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.btnConfirm;
            Button confirmButton = rootView.findViewById(id);
            if (confirmButton != null) {
                id = R.id.cbCar;
                CheckBox carCheckBox = rootView.findViewById(id);
                if (carCheckBox != null) {
                    id = R.id.cbEquipment;
                    CheckBox equipmentCheckBox = rootView.findViewById(id);
                    if (equipmentCheckBox != null) {
                        id = R.id.cbParts;
                        CheckBox partsCheckBox = rootView.findViewById(id);
                        if (partsCheckBox != null) {
                            id = R.id.celName;
                            CommonLableLayout nameLabelLayout = rootView.findViewById(id);
                            if (nameLabelLayout != null) {
                                id = R.id.celPhone;
                                CommonEditLayout phoneEditLayout = rootView.findViewById(id);
                                if (phoneEditLayout != null) {
                                    id = R.id.layoutCar;
                                    // The included section is fetched as a plain View, because
                                    // only the nested binding's bind method resolves its inner
                                    // views.
                                    View layoutCar = rootView.findViewById(id);
                                    if (layoutCar != null) {
                                        // The nested bind runs immediately, before layoutEquipment
                                        // is looked up. If it throws, the exception leaves this
                                        // method directly and skips the missing-ID report below.
                                        DiscountCarBinding carLayout = DiscountCarBinding.bind(layoutCar);
                                        id = R.id.layoutEquipment;
                                        View layoutEquipment = rootView.findViewById(id);
                                        if (layoutEquipment != null) {
                                            DiscountEquipmentBinding equipmentLayout = DiscountEquipmentBinding.bind(layoutEquipment);
                                            id = R.id.layoutParts;
                                            View layoutParts = rootView.findViewById(id);
                                            if (layoutParts != null) {
                                                DiscountBinding2 partsLayout = DiscountBinding2.bind(layoutParts);
                                                id = R.id.llProductType;
                                                LinearLayout productTypeLayout = rootView.findViewById(id);
                                                if (productTypeLayout != null) {
                                                    id = R.id.tvDiscountPrice;
                                                    TextView discountPriceText = rootView.findViewById(id);
                                                    if (discountPriceText != null) {
                                                        id = R.id.tvOrderTypeTitle;
                                                        TextView orderTypeTitleText = rootView.findViewById(id);
                                                        if (orderTypeTitleText != null) {
                                                            id = R.id.tvRetailPrice;
                                                            TextView retailPriceText = rootView.findViewById(id);
                                                            if (retailPriceText != null) {
                                                                id = R.id.tvTotalPrice;
                                                                TextView totalPriceText = rootView.findViewById(id);
                                                                if (totalPriceText != null) {
                                                                    // The root must be a LinearLayout, or the cast
                                                                    // throws ClassCastException after every lookup and
                                                                    // nested bind succeeded.
                                                                    return new OrderTypeSelectBinding((LinearLayout)rootView, confirmButton, carCheckBox, equipmentCheckBox, partsCheckBox, nameLabelLayout, phoneEditLayout, carLayout, equipmentLayout, partsLayout, productTypeLayout, discountPriceText, orderTypeTitleText, retailPriceText, totalPriceText);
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
            break missingId;
        }
        // Example: with all three checkboxes and celName present but celPhone absent, id holds
        // R.id.celPhone. None of the three sections are bound, and the message names celPhone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
