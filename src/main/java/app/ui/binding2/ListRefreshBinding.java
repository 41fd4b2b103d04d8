/*
 * Binds a layout's list and pull-to-refresh container into final fields; bind finds the
 * RecyclerView first, then the SmartRefreshLayout, and throws naming whichever is absent first.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorneno.merchant.R;

public final class ListRefreshBinding {
    public final RecyclerView rv;
    public final SmartRefreshLayout smartRefreshLayout;

    public ListRefreshBinding(FrameLayout frameLayout, RecyclerView rv, SmartRefreshLayout smartRefreshLayout) {
        this.rv = rv;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    public static ListRefreshBinding bind(View view) {
        int i = R.id.rv;
        RecyclerView rv = view.findViewById(R.id.rv);
        if (rv != null) {
            i = R.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
            if (smartRefreshLayout != null) {
                // The root itself must be a FrameLayout; another root type fails this cast with
                // ClassCastException, even after both lookups succeed.
                return new ListRefreshBinding((FrameLayout) view, rv, smartRefreshLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
