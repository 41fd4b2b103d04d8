/*
 * Collects a goods list, a discount row with its price label, and the pay, total sales and total
 * wholesale labels from an inflated LinearLayout into final fields. bind searches six IDs in field
 * order and constructs the binding once every search succeeds. The first null result stops the
 * chain and becomes a NullPointerException naming that ID.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorneno.merchant.R;

public final class PaymentSummaryBinding {
    public final RecyclerView rvGoodsList;
    public final TableRow trDiscountPrice;
    public final TextView tvDiscountPrice;
    public final TextView tvPayAmount;
    public final TextView tvTotalSalesPrice;
    public final TextView tvTotalWholesPrice;

    /**
     * tv and tv2 become tvTotalSalesPrice and tvTotalWholesPrice, in that order, matching bind's
     * textView3 and textView4. The four TextView parameters share one type, so reordering them
     * would mislabel fields without a compile error.
     */
    public PaymentSummaryBinding(LinearLayout linearLayout, RecyclerView recyclerView, TableRow trDiscountPrice, TextView tvDiscountPrice, TextView tvPayAmount, TextView tv, TextView tv2) {
        this.rvGoodsList = recyclerView;
        this.trDiscountPrice = trDiscountPrice;
        this.tvDiscountPrice = tvDiscountPrice;
        this.tvPayAmount = tvPayAmount;
        this.tvTotalSalesPrice = tv;
        this.tvTotalWholesPrice = tv2;
    }

    public static PaymentSummaryBinding bind(View view) {
        int i = R.id.rvGoodsList;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rvGoodsList);
        if (recyclerView != null) {
            i = R.id.trDiscountPrice;
            TableRow tableRow = (TableRow) view.findViewById(R.id.trDiscountPrice);
            if (tableRow != null) {
                i = R.id.tvDiscountPrice;
                TextView textView = (TextView) view.findViewById(R.id.tvDiscountPrice);
                if (textView != null) {
                    i = R.id.tvPayAmount;
                    TextView textView2 = (TextView) view.findViewById(R.id.tvPayAmount);
                    if (textView2 != null) {
                        i = R.id.tvTotalSalesPrice;
                        TextView textView3 = (TextView) view.findViewById(R.id.tvTotalSalesPrice);
                        if (textView3 != null) {
                            i = R.id.tvTotalWholesPrice;
                            TextView textView4 = (TextView) view.findViewById(R.id.tvTotalWholesPrice);
                            if (textView4 != null) {
                                // The root cast requires a LinearLayout. Any other root type fails
                                // with ClassCastException after all six lookups succeed.
                                return new PaymentSummaryBinding((LinearLayout) view, recyclerView, tableRow, textView, textView2, textView3, textView4);
                            }
                        }
                    }
                }
            }
        }
        // i holds the ID of the failed lookup, for example tvPayAmount when the three earlier
        // views were found but it was not.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
