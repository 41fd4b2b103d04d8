/*
 * Holds a RecyclerView, its SmartRefreshLayout and the LinearLayout root, once bind has confirmed
 * that those views and a confirm button exist. The lookups run in the order btnConfirm, rv,
 * smartRefreshLayout. The first one missing is named in a NullPointerException.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorneno.merchant.R;

public final class RefreshListBinding4 {
    /**
     * The object passed to bind, cast to LinearLayout and kept so callers can reach the whole
     * layout.
     */
    public final LinearLayout rootView;
    public final RecyclerView rv;
    public final SmartRefreshLayout smartRefreshLayout;

    public RefreshListBinding4(
            LinearLayout rootView,
            Button btnConfirm,
            RecyclerView rv,
            SmartRefreshLayout smartRefreshLayout) {
        this.rootView = rootView;
        this.rv = rv;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    public static RefreshListBinding4 bind(View rootView) {
        // id holds the last looked-up view, so on failure it names the missing one.
        int id;
        missingId:
        {
            id = R.id.btnConfirm;
            Button btnConfirm = rootView.findViewById(id);
            if (btnConfirm != null) {
                id = R.id.rv;
                RecyclerView rv = rootView.findViewById(id);
                if (rv != null) {
                    id = R.id.smartRefreshLayout;
                    SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
                    if (smartRefreshLayout != null) {
                        // Reached only with all three views found; the root cast can still fail
                        // here if the root is not a LinearLayout.
                        return new RefreshListBinding4((LinearLayout) rootView, btnConfirm, rv, smartRefreshLayout);
                    }
                }
            }
            // A null lookup exits the block here. For example, a missing rv leaves id at R.id.rv,
            // and smartRefreshLayout is not searched.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
