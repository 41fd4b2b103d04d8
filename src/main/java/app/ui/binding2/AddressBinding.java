/*
 * Looks up the address and name text views under a LinearLayout root by ID and keeps them as final
 * fields; bind returns a complete binding or throws a NullPointerException naming the first ID it
 * could not find.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorneno.merchant.R;

public final class AddressBinding {

    public final TextView tvAddress;

    public final TextView tvName;

    public AddressBinding(LinearLayout rootView, LinearLayout root, TextView tvAddress, TextView tvName) {
        this.tvAddress = tvAddress;
        this.tvName = tvName;
    }

    public static AddressBinding bind(View view) {
        // The cast runs before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException rather than with the missing-view message.
        LinearLayout root = (LinearLayout) view;
        int i = R.id.tvAddress;
        TextView tvAddress = (TextView) view.findViewById(R.id.tvAddress);
        if (tvAddress != null) {
            i = R.id.tvName;
            TextView tvName = (TextView) view.findViewById(R.id.tvName);
            if (tvName != null) {
                return new AddressBinding((LinearLayout) view, root, tvAddress, tvName);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
