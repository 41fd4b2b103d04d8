/*
 * Binds the six text views of one outbound row after the row is inflated. bind walks nested null
 * checks in a fixed order, from tvCustomerName through tvState, and calls the public constructor
 * only when every view exists. Any failed check falls through to the single throw after the
 * nesting, with id still naming the lookup that failed.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorneno.merchant.R;

/**
 * Row binding with six required text children under a LinearLayout root, which is not stored.
 */
public final class StockFlowingWaterOutboundItemBinding
{
    /**
     * The fields are public and final and are set once in the constructor. They carry no
     * annotations, but bind never passes null.
     */
    public final TextView tvCustomerName;
    public final TextView tvOperationName;
    public final TextView tvOrderNo;
    public final TextView tvOrderTime;
    public final TextView tvOutPrice;
    public final TextView tvState;
    
    /**
     * Each parameter lands in the field of the same name, so an argument's position decides which
     * field it fills.
     */
    public StockFlowingWaterOutboundItemBinding(final LinearLayout linearLayout, final TextView tvCustomerName, final TextView tvOperationName, final TextView tvOrderNo, final TextView tvOrderTime, final TextView tvOutPrice, final TextView tvState) {
        this.tvCustomerName = tvCustomerName;
        this.tvOperationName = tvOperationName;
        this.tvOrderNo = tvOrderNo;
        this.tvOrderTime = tvOrderTime;
        this.tvOutPrice = tvOutPrice;
        this.tvState = tvState;
    }
    
    /**
     * All six text views must be present; the first absent one is named in the
     * NullPointerException.
     */
    public static StockFlowingWaterOutboundItemBinding bind(final View view) {
        // id of the view currently being looked up, reported if it is missing
        int id = R.id.tvCustomerName;
        // Each lookup passes the R.id constant directly rather than id. The constant written here
        // and the one assigned to id must be kept the same when editing, or the error would name
        // the wrong view.
        final TextView textView = view.findViewById(R.id.tvCustomerName);
        if (textView != null) {
            id = R.id.tvOperationName;
            final TextView textView2 = view.findViewById(R.id.tvOperationName);
            if (textView2 != null) {
                id = R.id.tvOrderNo;
                final TextView textView3 = view.findViewById(R.id.tvOrderNo);
                if (textView3 != null) {
                    // For example, if tvOrderTime is missing, the three earlier views are found,
                    // id holds tvOrderTime, and tvOutPrice and tvState are never looked up.
                    id = R.id.tvOrderTime;
                    final TextView textView4 = view.findViewById(R.id.tvOrderTime);
                    if (textView4 != null) {
                        id = R.id.tvOutPrice;
                        final TextView textView5 = view.findViewById(R.id.tvOutPrice);
                        if (textView5 != null) {
                            id = R.id.tvState;
                            final TextView textView6 = view.findViewById(R.id.tvState);
                            if (textView6 != null) {
                                // All six arguments are TextViews, so the order here is the only
                                // thing tying each field to its id.
                                return new StockFlowingWaterOutboundItemBinding((LinearLayout)view, textView, textView2, textView3, textView4, textView5, textView6);
                            }
                        }
                    }
                }
            }
        }
        // id always holds the id of the lookup that failed, since it is updated before every
        // findViewById.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
