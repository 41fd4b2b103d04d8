/*
 * Wraps a layout whose root is a LinearLayout and requires a Button, a RecyclerView and a
 * SmartRefreshLayout under it. The static bind method looks each one up by resource ID in a fixed
 * order. It builds the binding only if all three are found; otherwise it throws a
 * NullPointerException naming the first ID that was missing.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorneno.merchant.R;

public final class ButtonRecyclerRefreshBinding {
    public final LinearLayout rootView;

    public final RecyclerView rvOrderList;

    public final SmartRefreshLayout smartRefreshLayout;

    public ButtonRecyclerRefreshBinding(LinearLayout rootView, Button btnAdd, RecyclerView rvOrderList,
            SmartRefreshLayout smartRefreshLayout) {
        this.rootView = rootView;
        this.rvOrderList = rvOrderList;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    /**
     * The labeled block lets any failed lookup jump straight to the error path while id still
     * holds the ID that failed. For example, if rvOrderList is absent, id equals R.id.rvOrderList
     * and the message names that resource. The btnAdd lookup is required too: a layout without it
     * makes bind throw even when the other two views exist.
     */
    public static ButtonRecyclerRefreshBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnAdd;
            Button btnAdd = rootView.findViewById(id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.rvOrderList;
            RecyclerView rvOrderList = rootView.findViewById(id);
            if (rvOrderList == null) {
                break missingId;
            }

            id = R.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            // The cast needs a LinearLayout root, so any other root type throws ClassCastException
            // here after all lookups have passed.
            return new ButtonRecyclerRefreshBinding((LinearLayout) rootView, btnAdd, rvOrderList,
                    smartRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
