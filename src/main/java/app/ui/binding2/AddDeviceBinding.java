/*
 * Binds an inflated layout to its code entry field, requiring both the add button and that field
 * to exist; bind checks them in a fixed order.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lorneno.merchant.R;

public final class AddDeviceBinding {
    public final EditText etCode;

    public AddDeviceBinding(LinearLayout linearLayout, Button btnAddDevice, EditText etCode) {
        this.etCode = etCode;
    }

    public static AddDeviceBinding bind(View view) {
        int i = R.id.btnAddDevice;
        Button btnAddDevice = view.findViewById(R.id.btnAddDevice);
        if (btnAddDevice != null) {
            // i is moved ahead of each lookup, so a missing etCode makes the message name etCode,
            // not the button.
            i = R.id.etCode;
            EditText etCode = view.findViewById(R.id.etCode);
            if (etCode != null) {
                return new AddDeviceBinding((LinearLayout) view, btnAddDevice, etCode);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
