/*
 * Holds the root LinearLayout, an ImageView and a TextView under the same IDs as TypeItemBinding.
 * bind fails fast with a NullPointerException naming whichever of the two it cannot find first.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorneno.merchant.R;

public final class TypeOptionItemBinding {
    public final LinearLayout rootView;
    public final ImageView ivChecked;
    public final TextView tvType;

    public TypeOptionItemBinding(
            LinearLayout rootView,
            ImageView ivChecked,
            TextView tvType) {
        this.rootView = rootView;
        this.ivChecked = ivChecked;
        this.tvType = tvType;
    }

    public static TypeOptionItemBinding bind(View rootView) {
        // id holds the last looked-up view, so on failure it names the missing one.
        int id;
        missingId:
        {
            // ivChecked is searched first, so it is the ID reported when both views are missing.
            id = R.id.ivChecked;
            ImageView ivChecked = rootView.findViewById(id);
            if (ivChecked != null) {
                id = R.id.tvType;
                TextView tvType = rootView.findViewById(id);
                if (tvType != null) {
                    // Reached only with both views found; the root is cast to LinearLayout at this
                    // point.
                    return new TypeOptionItemBinding((LinearLayout) rootView, ivChecked, tvType);
                }
            }
            // A failed check ends here and leaves the block, with id still naming the lookup that
            // returned null.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
