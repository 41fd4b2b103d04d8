/*
 * Finds a RecyclerView and five text views under their resource IDs inside a LinearLayout root and
 * exposes all six as public final fields. bind tries the IDs in a fixed order and stops at the
 * first view that is not found, throwing an exception that names it. Only when every lookup
 * succeeds does it cast the root and call the constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorneno.merchant.R;

public final class FaultApplyBinding {

    public final RecyclerView rvFault;

    public final TextView tvApplyTime;

    public final TextView tvApplyUser;

    public final TextView tvCustomer;

    public final TextView tvMotorModel;

    public final TextView tvState;

    public FaultApplyBinding(LinearLayout root, RecyclerView rvFault, TextView tvApplyTime, TextView tvApplyUser, TextView tvCustomer, TextView tvMotorModel, TextView tvState) {
        this.rvFault = rvFault;
        this.tvApplyTime = tvApplyTime;
        this.tvApplyUser = tvApplyUser;
        this.tvCustomer = tvCustomer;
        this.tvMotorModel = tvMotorModel;
        this.tvState = tvState;
    }


    public static FaultApplyBinding bind(View view) {
        int id;
        // The labelled block is only ever left by a failed null check, so id at the throw is the
        // ID that was not found.
        missingId:
        {
            id = R.id.rvFault;
            RecyclerView rvFault = (RecyclerView) view.findViewById(id);
            if (rvFault != null) {
                id = R.id.tvApplyTime;
                TextView tvApplyTime = (TextView) view.findViewById(id);
                if (tvApplyTime != null) {
                    id = R.id.tvApplyUser;
                    TextView tvApplyUser = (TextView) view.findViewById(id);
                    if (tvApplyUser != null) {
                        id = R.id.tvCustomer;
                        TextView tvCustomer = (TextView) view.findViewById(id);
                        if (tvCustomer != null) {
                            id = R.id.tvMotorModel;
                            TextView tvMotorModel = (TextView) view.findViewById(id);
                            if (tvMotorModel != null) {
                                id = R.id.tvState;
                                TextView tvState = (TextView) view.findViewById(id);
                                if (tvState != null) {
                                    // The root is cast last, so a root that is not a LinearLayout
                                    // throws ClassCastException only after all six children were
                                    // found.
                                    return new FaultApplyBinding((LinearLayout) view, rvFault, tvApplyTime, tvApplyUser, tvCustomer, tvMotorModel, tvState);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if tvCustomer is absent, the three lookups before it succeed and id equals
        // R.id.tvCustomer here.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
