/*
 * Binds an address-editing layout to typed view references. bind looks up seven child views by id
 * in a fixed order, with each lookup nested inside the previous null check, and builds the binding
 * only when all of them are found. Otherwise it throws, naming the first id that was missing. The
 * constructor stores six of those views in public final fields, so callers read them directly
 * after a single bind call.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorneno.merchant.R;

public final class AddressEditBinding
{
    public final Button btnDelete;
    public final CheckBox cbDefault;
    public final EditText etAddress;
    public final EditText etPhone;
    public final EditText etReceiver;
    public final TextView tvRegion;
    
    /**
     * Arguments are positional and must follow the order bind passes them: root, delete button,
     * save button, checkbox, address, phone, receiver, region. Swapping two EditText arguments
     * would still compile but would put views in the wrong fields.
     */
    public AddressEditBinding(final LinearLayout linearLayout, final Button btnDelete, final Button button, final CheckBox cbDefault, final EditText etAddress, final EditText etPhone, final EditText etReceiver, final TextView tvRegion) {
        this.btnDelete = btnDelete;
        this.cbDefault = cbDefault;
        this.etAddress = etAddress;
        this.etPhone = etPhone;
        this.etReceiver = etReceiver;
        this.tvRegion = tvRegion;
    }
    
    /**
     * Requires view to be a LinearLayout, because the success path casts it. Any other root type
     * throws ClassCastException after all the lookups pass.
     */
    public static AddressEditBinding bind(final View view) {
        // id of the view currently being looked up, reported if it is missing
        int id = R.id.btnDelete;
        final Button button = view.findViewById(R.id.btnDelete);
        if (button != null) {
            id = R.id.btnSave;
            final Button button2 = view.findViewById(R.id.btnSave);
            if (button2 != null) {
                id = R.id.cbDefault;
                final CheckBox checkBox = view.findViewById(R.id.cbDefault);
                if (checkBox != null) {
                    id = R.id.etAddress;
                    final EditText editText = view.findViewById(R.id.etAddress);
                    if (editText != null) {
                        id = R.id.etPhone;
                        final EditText editText2 = view.findViewById(R.id.etPhone);
                        if (editText2 != null) {
                            id = R.id.etReceiver;
                            final EditText editText3 = view.findViewById(R.id.etReceiver);
                            if (editText3 != null) {
                                id = R.id.tvRegion;
                                final TextView textView = view.findViewById(R.id.tvRegion);
                                if (textView != null) {
                                    return new AddressEditBinding((LinearLayout)view, button, button2, checkBox, editText, editText2, editText3, textView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. id still holds that view's id, so a missing
        // btnSave gives a message ending in a resource name of the form package:id/btnSave.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
