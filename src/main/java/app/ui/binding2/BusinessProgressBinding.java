/*
 * Gives code typed access to the views of an inflated layout whose root is a FrameLayout, through
 * final fields instead of repeated lookups. bind searches the given root for ten ids in a fixed
 * order and stops at the first one it cannot find. If all are found, it casts the root and passes
 * the views to the constructor, which copies eight of them into fields. A missing id ends in a
 * NullPointerException naming that id, so a layout change shows up when bind runs rather than at
 * first use of a view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorneno.merchant.R;

/**
 * Helper class for binding a view hierarchy from a view into a binding.
 */
public final class BusinessProgressBinding {
    /**
     * Holds the view found under R.id.llBusinessProgress; the field name and the id differ, so
     * search by id when editing the layout.
     */
    @NonNull
    public final LinearLayout progressLayout;

    /**
     * Holds the RecyclerView found under R.id.rv.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView createTimeText;

    @NonNull
    public final TextView customerNameText;

    @NonNull
    public final TextView locationNameText;

    @NonNull
    public final TextView locationNumberText;

    @NonNull
    public final TextView orderNoText;

    @NonNull
    public final TextView phoneText;

    public BusinessProgressBinding(@NonNull FrameLayout rootView,
            @NonNull TextView addBusProcess, @NonNull TextView btnOutBound,
            @NonNull LinearLayout llBusinessProgress, @NonNull RecyclerView rv,
            @NonNull TextView createTimeText, @NonNull TextView customerNameText,
            @NonNull TextView locationNameText, @NonNull TextView locationNumberText,
            @NonNull TextView orderNoText, @NonNull TextView phoneText) {
        // The constructor makes no checks of its own; the non-null promise of every field comes
        // from the lookups in bind, so other callers must supply found views.
        this.progressLayout = llBusinessProgress;
        this.recyclerView = rv;
        this.createTimeText = createTimeText;
        this.customerNameText = customerNameText;
        this.locationNameText = locationNameText;
        this.locationNumberText = locationNumberText;
        this.orderNoText = orderNoText;
        this.phoneText = phoneText;
    }

    @NonNull
    public static BusinessProgressBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id whose
        // lookup failed, which the message below reports.
        int id;
        // Each step assigns id before its lookup and breaks out on null, so the first missing view
        // in this order is the one reported; if both rv and tvPhone are absent, the message names
        // rv.
        missingId: {
            id = R.id.btnBusinessProcess;
            TextView btnBusinessProcess = rootView.findViewById(id);
            if (btnBusinessProcess == null) {
                break missingId;
            }

            id = R.id.btnOutBound;
            TextView btnOutBound = rootView.findViewById(id);
            if (btnOutBound == null) {
                break missingId;
            }

            id = R.id.llBusinessProgress;
            LinearLayout llBusinessProgress = rootView.findViewById(id);
            if (llBusinessProgress == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tvCreateTime;
            TextView tvCreateTime = rootView.findViewById(id);
            if (tvCreateTime == null) {
                break missingId;
            }

            id = R.id.tvCustomerName;
            TextView tvCustomerName = rootView.findViewById(id);
            if (tvCustomerName == null) {
                break missingId;
            }

            id = R.id.tvLocationName;
            TextView tvLocationName = rootView.findViewById(id);
            if (tvLocationName == null) {
                break missingId;
            }

            id = R.id.tvLocationNumber;
            TextView tvLocationNumber = rootView.findViewById(id);
            if (tvLocationNumber == null) {
                break missingId;
            }

            id = R.id.tvOrderNo;
            TextView tvOrderNo = rootView.findViewById(id);
            if (tvOrderNo == null) {
                break missingId;
            }

            id = R.id.tvPhone;
            TextView tvPhone = rootView.findViewById(id);
            if (tvPhone == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a FrameLayout, even when every
            // child was found.
            return new BusinessProgressBinding((FrameLayout) rootView, btnBusinessProcess,
                    btnOutBound, llBusinessProgress, rv, tvCreateTime, tvCustomerName,
                    tvLocationName, tvLocationNumber, tvOrderNo, tvPhone);
        }
        // getResourceName returns the package:type/entry form of the id, so a failed tvPhone
        // lookup yields a message ending in id/tvPhone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
