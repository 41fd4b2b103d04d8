/*
 * Binds a check-mark image and a text view under a LinearLayout root and also keeps the root, so
 * the whole row is reachable from the binding. bind searches ivChecked and then tvType. It throws
 * a NullPointerException naming the first one that is missing.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorneno.merchant.R;

public final class TypeItemBinding {
    public final LinearLayout rootView;
    public final ImageView ivChecked;
    public final TextView tvType;

    public TypeItemBinding(
            LinearLayout rootView,
            ImageView ivChecked,
            TextView tvType) {
        this.rootView = rootView;
        this.ivChecked = ivChecked;
        this.tvType = tvType;
    }

    public static TypeItemBinding bind(View rootView) {
        // id holds the last looked-up view, so on failure it names the missing one.
        int id;
        missingId:
        {
            // If both IDs are absent, only ivChecked is reported, because the search stops there.
            id = R.id.ivChecked;
            ImageView ivChecked = rootView.findViewById(id);
            if (ivChecked != null) {
                id = R.id.tvType;
                TextView tvType = rootView.findViewById(id);
                if (tvType != null) {
                    // Both views are non-null here. The root cast is the only remaining step that
                    // can fail.
                    return new TypeItemBinding((LinearLayout) rootView, ivChecked, tvType);
                }
            }
            // Any null result exits the labelled block here, with id holding the ID that was not
            // found.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
