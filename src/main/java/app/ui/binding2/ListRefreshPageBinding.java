/*
 * Binds a paged list screen's RecyclerView and SmartRefreshLayout into final fields; bind looks
 * them up under the root in that order and stops at the first one it cannot find.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorneno.merchant.R;

public final class ListRefreshPageBinding {
    public final RecyclerView rv;
    public final SmartRefreshLayout smartRefreshLayout;

    public ListRefreshPageBinding(FrameLayout frameLayout, RecyclerView rv, SmartRefreshLayout smartRefreshLayout) {
        this.rv = rv;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    public static ListRefreshPageBinding bind(View view) {
        int i = R.id.rv;
        RecyclerView rv = view.findViewById(R.id.rv);
        if (rv != null) {
            // Reassigned before the second lookup, so if rv exists but smartRefreshLayout does
            // not, the message reports R.id.smartRefreshLayout rather than rv.
            i = R.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
            if (smartRefreshLayout != null) {
                return new ListRefreshPageBinding((FrameLayout) view, rv, smartRefreshLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
