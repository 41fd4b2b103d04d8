/*
 * Binds a layout whose only required child is a FlowLayout. bind checks that child once and throws
 * with its resource name when it is absent, and the root must be a LinearLayout for the cast in
 * bind to succeed.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import com.nex3z.flowlayout.FlowLayout;
import com.lorneno.merchant.R;

public final class FlowLayoutBinding
{
    public final FlowLayout flowLayout;
    
    public FlowLayoutBinding(final LinearLayout linearLayout, final FlowLayout flowLayout) {
        this.flowLayout = flowLayout;
    }
    
    public static FlowLayoutBinding bind(final View view) {
        final FlowLayout flowLayout = view.findViewById(R.id.flowLayout);
        if (flowLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.flowLayout)));
        }
        return new FlowLayoutBinding((LinearLayout)view, flowLayout);
    }

}
