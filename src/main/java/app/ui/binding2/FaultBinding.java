/*
 * Wraps one TextView found under a LinearLayout root, and fails at once with a
 * NullPointerException naming the ID when that view is absent.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorneno.merchant.R;

public final class FaultBinding {
    public final TextView tvFault;

    public FaultBinding(
            LinearLayout rootView,
            TextView tvFault) {
        this.tvFault = tvFault;
    }

    public static FaultBinding bind(View rootView) {
        TextView tvFault = rootView.findViewById(R.id.tvFault);
        if (tvFault == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tvFault);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root cast runs after the lookup, so a missing tvFault is reported before a wrong
        // root type can be.
        return new FaultBinding((LinearLayout) rootView, tvFault);
    }
}
