/*
 * Binds a layout with a FrameLayout root that contains a RecyclerView under R.id.rv and a
 * SmartRefreshLayout under R.id.smartRefreshLayout. bind checks rv first, then the refresh layout,
 * and throws a NullPointerException naming the first ID it could not find.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorneno.merchant.R;

public final class FrameRecyclerRefreshBinding {
    public final RecyclerView rv;

    public final SmartRefreshLayout smartRefreshLayout;

    public FrameRecyclerRefreshBinding(FrameLayout rootView, RecyclerView rv,
            SmartRefreshLayout smartRefreshLayout) {
        this.rv = rv;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    public static FrameRecyclerRefreshBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.rv;
            RecyclerView rv = rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            // The cast requires the root passed in to be a FrameLayout. A layout with a different
            // root type fails here with ClassCastException, even when both children exist.
            return new FrameRecyclerRefreshBinding((FrameLayout) rootView, rv, smartRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
