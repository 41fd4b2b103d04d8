/*
 * Binds a layout rooted at a LinearLayout that holds a RecyclerView, a SmartRefreshLayout, two
 * text views and a LinearLayout container. bind resolves the five IDs in a fixed order and
 * constructs the binding only when every one is found. The first absent ID ends the walk with a
 * NullPointerException that carries its resource name.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorneno.merchant.R;

public final class CommissionListBinding {
    public final RecyclerView commissionList;

    public final SmartRefreshLayout refreshLayout;

    public final TextView startTime;

    public final TextView totalCommissionAmount;

    public CommissionListBinding(LinearLayout rootView, RecyclerView commissionList,
            SmartRefreshLayout refreshLayout, TextView startTime, TextView totalCommissionAmount,
            LinearLayout vStartTime) {
        this.commissionList = commissionList;
        this.refreshLayout = refreshLayout;
        this.startTime = startTime;
        this.totalCommissionAmount = totalCommissionAmount;
    }

    public static CommissionListBinding bind(View rootView) {
        int id;
        missingId: {
            // The list is found under R.id.rvOrderList, so the layout must use that ID for the
            // view stored in commissionList. Likewise refreshLayout is found under
            // R.id.smartRefreshLayout.
            id = R.id.rvOrderList;
            RecyclerView commissionList = rootView.findViewById(id);
            if (commissionList == null) {
                break missingId;
            }

            id = R.id.smartRefreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            // startTime and totalCommissionAmount come from R.id.tvStartTime and
            // R.id.tvTotalCommissionAmount, and both must be TextViews.
            id = R.id.tvStartTime;
            TextView startTime = rootView.findViewById(id);
            if (startTime == null) {
                break missingId;
            }

            id = R.id.tvTotalCommissionAmount;
            TextView totalCommissionAmount = rootView.findViewById(id);
            if (totalCommissionAmount == null) {
                break missingId;
            }

            // vStartTime is checked last, so its absence is reported only when the four views
            // before it were all found.
            id = R.id.vStartTime;
            LinearLayout vStartTime = rootView.findViewById(id);
            if (vStartTime == null) {
                break missingId;
            }

            return new CommissionListBinding((LinearLayout) rootView, commissionList, refreshLayout,
                    startTime, totalCommissionAmount, vStartTime);
        }
        // getResourceName turns the int held in id into its full resource name for the message. id
        // is always one of the R.id constants set above at this point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
