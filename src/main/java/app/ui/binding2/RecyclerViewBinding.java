/*
 * Finds the single RecyclerView with ID rv under a LinearLayout root and keeps it as a final
 * field. If rv is absent, it throws a NullPointerException with the ID's name.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lorneno.merchant.R;

public final class RecyclerViewBinding {
    public final RecyclerView rv;

    public RecyclerViewBinding(
            LinearLayout rootView,
            RecyclerView rv,
            LinearLayout layout) {
        this.rv = rv;
    }

    public static RecyclerViewBinding bind(View rootView) {
        // id holds the last looked-up view, so on failure it names the missing one.
        int id;
        missingId:
        {
            id = R.id.rv;
            RecyclerView rv = rootView.findViewById(id);
            if (rv != null) {
                // The root is cast once and passed as both the root and layout arguments, so both
                // refer to the same object. A root that is not a LinearLayout fails here with a
                // ClassCastException, after rv was already found.
                LinearLayout layout = (LinearLayout) rootView;
                return new RecyclerViewBinding(layout, rv, layout);
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
