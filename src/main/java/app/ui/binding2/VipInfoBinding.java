/*
 * Looks up a back button and two text views by id in a LinearLayout root and keeps the two text
 * views in final fields for callers. bind checks btnBack, then tvName, then tvVipPeriod, and
 * throws a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorneno.merchant.R;

/**
 * Helper class for binding a view hierarchy from a view into a binding.
 */
public final class VipInfoBinding {
    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView vipPeriodText;

    public VipInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
            @NonNull TextView nameText, @NonNull TextView vipPeriodText) {
        this.nameText = nameText;
        this.vipPeriodText = vipPeriodText;
    }

    @NonNull
    public static VipInfoBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves id at the failed lookup, so a missing btnBack is named even when both
        // text views are also absent.
        missingId: {
            id = R.id.btnBack;
            Button btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvVipPeriod;
            TextView tvVipPeriod = rootView.findViewById(id);
            if (tvVipPeriod == null) {
                break missingId;
            }

            // Throws ClassCastException when the root is not a LinearLayout.
            return new VipInfoBinding((LinearLayout) rootView, btnBack, tvName, tvVipPeriod);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
