/*
 * Performs the same two lookups as FrameRecyclerRefreshBinding: a RecyclerView under R.id.rv and a
 * SmartRefreshLayout under R.id.smartRefreshLayout. Here the root must be a LinearLayout, so each
 * of the two bindings fits only layouts with its own root type.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorneno.merchant.R;

public final class RecyclerRefreshBinding {
    public final RecyclerView rv;

    public final SmartRefreshLayout smartRefreshLayout;

    public RecyclerRefreshBinding(LinearLayout rootView, RecyclerView rv,
            SmartRefreshLayout smartRefreshLayout) {
        this.rv = rv;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    public static RecyclerRefreshBinding bind(View rootView) {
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

            // A root that is not a LinearLayout throws ClassCastException here, after both
            // children were found.
            return new RecyclerRefreshBinding((LinearLayout) rootView, rv, smartRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
