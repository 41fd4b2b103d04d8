/*
 * Binds a FrameLayout-rooted layout: a ConstraintLayout under R.id.content, a LinearLayout under
 * R.id.llPrice and three text views. bind uses nested ifs instead of a labeled block, with the
 * same outcome. It makes five lookups in order and returns a binding when all resolve; otherwise
 * it throws naming the ID whose lookup failed.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorneno.merchant.R;

public final class PriceBinding {
    public final ConstraintLayout contentLayout;
    /**
     * priceView holds the view under R.id.tvPrice, priceNameView the one under R.id.tvPriceName
     * and priceShowNameView the one under R.id.tvPriceShowName.
     */
    public final TextView priceView;
    public final TextView priceNameView;
    public final TextView priceShowNameView;

    public PriceBinding(FrameLayout rootView, ConstraintLayout content, LinearLayout llPrice, TextView tvPrice, TextView tvPriceName, TextView tvPriceShowName) {
        this.contentLayout = content;
        this.priceView = tvPrice;
        this.priceNameView = tvPriceName;
        this.priceShowNameView = tvPriceShowName;
    }

    public static PriceBinding bind(View rootView) {
        // id is updated before each lookup, so on fall-through it holds the ID whose lookup
        // returned null. For example, if tvPrice is missing, the nested ifs are left with id equal
        // to R.id.tvPrice.
        int id = R.id.content;
        ConstraintLayout content = rootView.findViewById(id);
        if (content != null) {
            id = com.lorneno.merchant.R.id.llPrice;
            LinearLayout llPrice = rootView.findViewById(id);
            if (llPrice != null) {
                id = com.lorneno.merchant.R.id.tvPrice;
                TextView tvPrice = rootView.findViewById(id);
                if (tvPrice != null) {
                    id = com.lorneno.merchant.R.id.tvPriceName;
                    TextView tvPriceName = rootView.findViewById(id);
                    if (tvPriceName != null) {
                        id = com.lorneno.merchant.R.id.tvPriceShowName;
                        TextView tvPriceShowName = rootView.findViewById(id);
                        if (tvPriceShowName != null) {
                            // llPrice must exist for binding to succeed, and the root must be a
                            // FrameLayout or this cast throws ClassCastException.
                            return new PriceBinding((FrameLayout)rootView, content, llPrice, tvPrice, tvPriceName, tvPriceShowName);
                        }
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
