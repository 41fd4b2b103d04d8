/*
 * Binds a LinearLayout root that holds a frame layout and a radio group with three category radio
 * buttons, and exposes the buttons and the group. bind checks frameLayout, rbCar, rbEquipment,
 * rbParts and rgCategoryType in that order. The first one not found aborts binding with a
 * NullPointerException that names it, so a binding returned by bind never has null fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lorneno.merchant.R;

public final class CategoryTypeBinding {
    public final RadioButton carRadioButton;

    public final RadioButton equipmentRadioButton;

    public final RadioButton partsRadioButton;

    public final RadioGroup categoryRadioGroup;

    public CategoryTypeBinding(LinearLayout rootLayout, FrameLayout frameLayout,
            RadioButton carRadioButton, RadioButton equipmentRadioButton,
            RadioButton partsRadioButton, RadioGroup categoryRadioGroup) {
        this.carRadioButton = carRadioButton;
        this.equipmentRadioButton = equipmentRadioButton;
        this.partsRadioButton = partsRadioButton;
        this.categoryRadioGroup = categoryRadioGroup;
    }

    public static CategoryTypeBinding bind(View rootView) {
        int id;
        // The labeled block lets any failed check skip the return and jump to the shared error
        // path below. Labels and local variables live in separate namespaces, so the String named
        // missingId below does not clash with this label.
        missingId:
        {
            id = R.id.frameLayout;
            FrameLayout frameLayout = rootView.findViewById(id);
            if (frameLayout != null) {
                id = R.id.rbCar;
                RadioButton carRadioButton = rootView.findViewById(id);
                if (carRadioButton != null) {
                    id = R.id.rbEquipment;
                    RadioButton equipmentRadioButton = rootView.findViewById(id);
                    if (equipmentRadioButton != null) {
                        id = R.id.rbParts;
                        RadioButton partsRadioButton = rootView.findViewById(id);
                        if (partsRadioButton != null) {
                            id = R.id.rgCategoryType;
                            RadioGroup categoryRadioGroup = rootView.findViewById(id);
                            if (categoryRadioGroup != null) {
                                return new CategoryTypeBinding((LinearLayout)rootView, frameLayout, carRadioButton, equipmentRadioButton, partsRadioButton, categoryRadioGroup);
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null; id then holds that lookup's ID.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
