/*
 * Binds a category list item whose only required child is the tvCategoryName text view. bind
 * returns the wrapper when that view exists under the root and otherwise throws with the ID's
 * resource name.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorneno.merchant.R;

public final class CategoryItemBinding {
    public final TextView categoryName;

    public CategoryItemBinding(LinearLayout rootView, TextView categoryName) {
        this.categoryName = categoryName;
    }

    public static CategoryItemBinding bind(View rootView) {
        View categoryName = rootView.findViewById(R.id.tvCategoryName);
        if (categoryName != null)
            return new CategoryItemBinding((LinearLayout)rootView, (TextView)categoryName);
        String missingId = rootView.getResources().getResourceName(R.id.tvCategoryName);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
