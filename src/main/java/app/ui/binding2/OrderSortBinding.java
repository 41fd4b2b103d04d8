/*
 * Binds a delete button and two text labels from a LinearLayout root into final fields. bind looks
 * up the three IDs in field order and builds the binding only when all of them exist. Otherwise it
 * throws with the resource name of the first missing ID.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorneno.merchant.R;

public final class OrderSortBinding {
    public final Button btnDelete;
    public final TextView tvOrder;
    public final TextView tvSort;

    public OrderSortBinding(LinearLayout linearLayout, Button button, TextView textView, TextView textView2) {
        this.btnDelete = button;
        this.tvOrder = textView;
        this.tvSort = textView2;
    }

    public static OrderSortBinding bind(View view) {
        int i = R.id.btnDelete;
        Button button = (Button) view.findViewById(R.id.btnDelete);
        if (button != null) {
            i = R.id.tvOrder;
            TextView textView = (TextView) view.findViewById(R.id.tvOrder);
            if (textView != null) {
                i = R.id.tvSort;
                TextView textView2 = (TextView) view.findViewById(R.id.tvSort);
                if (textView2 != null) {
                    // The root cast happens last, so a non-LinearLayout root fails with
                    // ClassCastException only after all three children were found.
                    return new OrderSortBinding((LinearLayout) view, button, textView, textView2);
                }
            }
        }
        // i was updated before each lookup, so it names the view that failed, for example tvSort
        // if only that one is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
