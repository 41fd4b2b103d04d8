/*
 * Looks up a fixed set of child views under a LinearLayout root by resource ID and keeps them in
 * final fields, so callers reach them without searching again. The static bind method is the entry
 * point. It searches for each view in a set order and stops at the first one that is absent. It
 * then either returns a fully populated instance or throws a NullPointerException that names the
 * missing ID. The constructor only stores the references it is given and does no lookups or checks
 * of its own.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorneno.merchant.R;

public final class AfterSaleDetailBinding {
    public final RecyclerView rvPhoto;
    public final TextView tvDealType;
    public final TextView tvDuty;
    public final TextView tvFault;
    public final TextView tvOrder;
    public final TextView tvPartsName;
    public final TextView tvPartsNo;
    public final TextView tvPartsNumber;

    /**
     * Stores references without null checks, so only a call through bind guarantees that every
     * field holds a found view.
     */
    public AfterSaleDetailBinding(
            LinearLayout rootView,
            LinearLayout llContent,
            RecyclerView rvPhoto,
            TextView tvDealType,
            TextView tvDuty,
            TextView tvFault,
            TextView tvOrder,
            TextView tvPartsName,
            TextView tvPartsNo,
            TextView tvPartsNumber) {
        this.rvPhoto = rvPhoto;
        this.tvDealType = tvDealType;
        this.tvDuty = tvDuty;
        this.tvFault = tvFault;
        this.tvOrder = tvOrder;
        this.tvPartsName = tvPartsName;
        this.tvPartsNo = tvPartsNo;
        this.tvPartsNumber = tvPartsNumber;
    }

    public static AfterSaleDetailBinding bind(View rootView) {
        // id holds the last looked-up view, so on failure it names the missing one.
        int id;
        missingId:
        {
            // The root is cast before any lookup. A root that is not a LinearLayout therefore
            // fails here with a ClassCastException, not with the missing-view message.
            LinearLayout llContent = (LinearLayout) rootView;
            id = R.id.rvPhoto;
            RecyclerView rvPhoto = rootView.findViewById(id);
            if (rvPhoto != null) {
                id = R.id.tvDealType;
                TextView tvDealType = rootView.findViewById(id);
                if (tvDealType != null) {
                    id = R.id.tvDuty;
                    TextView tvDuty = rootView.findViewById(id);
                    if (tvDuty != null) {
                        id = R.id.tvFault;
                        TextView tvFault = rootView.findViewById(id);
                        if (tvFault != null) {
                            id = R.id.tvOrder;
                            TextView tvOrder = rootView.findViewById(id);
                            if (tvOrder != null) {
                                id = R.id.tvPartsName;
                                TextView tvPartsName = rootView.findViewById(id);
                                if (tvPartsName != null) {
                                    id = R.id.tvPartsNo;
                                    TextView tvPartsNo = rootView.findViewById(id);
                                    if (tvPartsNo != null) {
                                        id = R.id.tvPartsNumber;
                                        TextView tvPartsNumber = rootView.findViewById(id);
                                        if (tvPartsNumber != null) {
                                            // Reached only when all eight lookups returned
                                            // non-null, so every stored field refers to a real
                                            // view.
                                            return new AfterSaleDetailBinding((LinearLayout) rootView, llContent, rvPhoto, tvDealType,
                                                    tvDuty, tvFault, tvOrder, tvPartsName, tvPartsNo, tvPartsNumber);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Any failed null check falls out of the nested ifs to this break, which leaves the
            // labelled block and goes on to build the error. For example, an absent tvFault leaves
            // id at R.id.tvFault, and tvOrder onward is never searched.
            break missingId;
        }
        // getResourceName turns the numeric ID into its full package:type/entry name, so the
        // message is readable in a crash log.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
