/*
 * Binds a checkable list item layout: bind finds the check image and the type label under the
 * given root, and the constructor keeps them together with the root typed as a LinearLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorneno.merchant.R;

public final class CheckableItemBinding
{
    public final ImageView ivChecked;
    public final LinearLayout root;
    public final TextView tvType;
    
    public CheckableItemBinding(final LinearLayout root, final ImageView ivChecked, final TextView tvType) {
        this.root = root;
        this.ivChecked = ivChecked;
        this.tvType = tvType;
    }
    
    /**
     * Looks up ivChecked first, then tvType. The first one that is absent is named in the thrown
     * NullPointerException, and a root that is not a LinearLayout fails at the cast.
     */
    public static CheckableItemBinding bind(final View view) {
        // id of the view currently being looked up, reported if it is missing
        int id = R.id.ivChecked;
        final ImageView imageView = view.findViewById(R.id.ivChecked);
        if (imageView != null) {
            id = R.id.tvType;
            final TextView textView = view.findViewById(R.id.tvType);
            if (textView != null) {
                return new CheckableItemBinding((LinearLayout)view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
