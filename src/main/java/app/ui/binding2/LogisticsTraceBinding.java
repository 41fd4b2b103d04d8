/*
 * Resolves five views under a LinearLayout root: a copy row, a trace list and three text views.
 * The RecyclerView and two of the text views are exposed as final fields. bind requires all five
 * IDs and searches them in a set order. On the first absent ID it throws a NullPointerException
 * that carries that ID's resource name. No listeners or data are attached, so callers fill the
 * views after bind returns.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorneno.merchant.R;

public final class LogisticsTraceBinding {
    public final RecyclerView rvTraceList;
    public final TextView tvLogisticCode;
    public final TextView tvShipperCompany;

    /**
     * Assigns the three kept views directly; bind has already checked each one for null before
     * calling.
     */
    public LogisticsTraceBinding(
            LinearLayout rootView,
            LinearLayout llCopy,
            RecyclerView rvTraceList,
            TextView tvLogisticCode,
            TextView tvLogisticCodeLabel,
            TextView tvShipperCompany) {
        this.rvTraceList = rvTraceList;
        this.tvLogisticCode = tvLogisticCode;
        this.tvShipperCompany = tvShipperCompany;
    }

    public static LogisticsTraceBinding bind(View rootView) {
        // id holds the last looked-up view, so on failure it names the missing one.
        int id;
        missingId:
        {
            // llCopy is checked first, so if it and rvTraceList were both absent, the message
            // names llCopy.
            id = R.id.llCopy;
            LinearLayout llCopy = rootView.findViewById(id);
            if (llCopy != null) {
                id = R.id.rvTraceList;
                RecyclerView rvTraceList = rootView.findViewById(id);
                if (rvTraceList != null) {
                    id = R.id.tvLogisticCode;
                    TextView tvLogisticCode = rootView.findViewById(id);
                    if (tvLogisticCode != null) {
                        id = R.id.tvLogisticCodeLabel;
                        TextView tvLogisticCodeLabel = rootView.findViewById(id);
                        if (tvLogisticCodeLabel != null) {
                            id = R.id.tvShipperCompany;
                            TextView tvShipperCompany = rootView.findViewById(id);
                            if (tvShipperCompany != null) {
                                // Only reached with all five views found. The root cast to
                                // LinearLayout happens here, after the lookups.
                                return new LogisticsTraceBinding((LinearLayout) rootView, llCopy, rvTraceList,
                                        tvLogisticCode, tvLogisticCodeLabel, tvShipperCompany);
                            }
                        }
                    }
                }
            }
            // A failed lookup exits the block here. For example, a missing tvLogisticCodeLabel
            // leaves id at that ID, and tvShipperCompany is not searched.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
