/*
 * Binds a discount-detail layout. bind first casts the root to LinearLayout, then requires an
 * equipment RecyclerView, a discount-price TableRow and five text views in that order, and throws
 * with the resource name of the first ID that is missing. The same root object is passed as both
 * rootView and rootLayout, so the rootLayout field is the root itself.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorneno.merchant.R;

public final class DiscountDetailBinding {
    public final TextView discountAmount;

    public final TextView discountType;

    public final TextView discountTypeTitle;

    public final TextView payAmount;

    /**
     * Bound from R.id.rvEquipment. No adapter or layout manager is set here.
     */
    public final RecyclerView equipmentList;

    public final LinearLayout rootLayout;

    public final TextView retailAmount;

    public DiscountDetailBinding(LinearLayout rootView, LinearLayout rootLayout, RecyclerView equipmentList, TableRow discountPriceRow, TextView discountAmount, TextView discountType, TextView discountTypeTitle, TextView payAmount, TextView retailAmount) {
        this.rootLayout = rootLayout;
        this.equipmentList = equipmentList;
        this.discountAmount = discountAmount;
        this.discountType = discountType;
        this.discountTypeTitle = discountTypeTitle;
        this.payAmount = payAmount;
        this.retailAmount = retailAmount;
    }

    public static DiscountDetailBinding bind(View rootView) {
        // The cast happens before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException before any missing child is reported.
        LinearLayout rootLayout = (LinearLayout)rootView;
        int id = R.id.rvEquipment;
        RecyclerView equipmentList = ((RecyclerView)rootView.findViewById(id));
        if (equipmentList != null) {
            id = R.id.trDiscountPrice;
            // The row must exist for bind to succeed, and its absence throws with
            // R.id.trDiscountPrice.
            TableRow discountPriceRow = ((TableRow)rootView.findViewById(id));
            if (discountPriceRow != null) {
                id = R.id.tvDiscountAmount;
                TextView discountAmount = ((TextView)rootView.findViewById(id));
                if (discountAmount != null) {
                    id = R.id.tvDiscountType;
                    TextView discountType = ((TextView)rootView.findViewById(id));
                    if (discountType != null) {
                        id = R.id.tvDiscountTypeTitle;
                        TextView discountTypeTitle = ((TextView)rootView.findViewById(id));
                        if (discountTypeTitle != null) {
                            id = R.id.tvPayAmount;
                            TextView payAmount = ((TextView)rootView.findViewById(id));
                            if (payAmount != null) {
                                id = R.id.tvRetailAmount;
                                TextView retailAmount = ((TextView)rootView.findViewById(id));
                                if (retailAmount != null)
                                    return new DiscountDetailBinding((LinearLayout)rootView, rootLayout, equipmentList, discountPriceRow, discountAmount, discountType, discountTypeTitle, payAmount, retailAmount);
                            }
                        }
                    }
                }
            }
        }
        // For example, if the list, row and discount amount are found but tvDiscountType is not,
        // id equals R.id.tvDiscountType and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
