/*
 * Binds a LinearLayout root containing a RecyclerView with ID rv and exposes that list. A missing
 * rv is reported by name in a NullPointerException.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lorneno.merchant.R;

public final class ListBinding {
    public final RecyclerView recyclerView;

    public ListBinding(LinearLayout rootLayout, RecyclerView recyclerView,
            LinearLayout rootView) {
        this.recyclerView = recyclerView;
    }

    public static ListBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.rv;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView != null) {
                // The same root view is passed for both layout parameters, so it must be a
                // LinearLayout or the cast throws.
                return new ListBinding((LinearLayout)rootView, recyclerView, (LinearLayout) rootView);
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
