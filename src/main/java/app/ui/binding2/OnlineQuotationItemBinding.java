/*
 * Binds a quotation list row whose root is a LinearLayout that also serves as llLeft. bind casts
 * the root first, then looks up five child IDs in order. On the first ID it cannot find, it leaves
 * the labelled block and throws with that ID's resource name. The constructor keeps the five
 * children under new names; for example, tvCount becomes countText and tvSalesPrice becomes
 * salesPriceText.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorneno.merchant.R;

import library.common.framework.ui.widget.RoundImageView;

/**
 * Helper class for binding a view hierarchy from a view into a binding.
 */
public final class OnlineQuotationItemBinding {
    /**
     * Filled from the ID ivGoodsCover. The generic lookup requires the view carrying that ID to be
     * a RoundImageView, or the assignment throws ClassCastException.
     */
    @NonNull
    public final RoundImageView coverImage;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView salesPriceText;

    @NonNull
    public final TextView specText;

    /**
     * llLeft and the root are the same view, and neither is stored; only the five child views are
     * kept.
     */
    public OnlineQuotationItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLeft,
            @NonNull RoundImageView coverImage, @NonNull TextView countText,
            @NonNull TextView nameText, @NonNull TextView salesPriceText,
            @NonNull TextView specText) {
        this.coverImage = coverImage;
        this.countText = countText;
        this.nameText = nameText;
        this.salesPriceText = salesPriceText;
        this.specText = specText;
    }

    @NonNull
    public static OnlineQuotationItemBinding bind(@NonNull View rootView) {
        // id stays unassigned until the first lookup, and the cast just below runs before any id
        // is set. A failed cast there throws directly and never reaches the error path.
        int id;
        // id is assigned before each lookup so that a break leaves it on the missing view.
        missingId: {
            // The root serves as llLeft without any id lookup, so it must itself be a LinearLayout
            // or this cast throws before any child check.
            LinearLayout llLeft = (LinearLayout) rootView;

            id = R.id.ivGoodsCover;
            RoundImageView ivGoodsCover = rootView.findViewById(id);
            if (ivGoodsCover == null) {
                break missingId;
            }

            id = R.id.tvCount;
            TextView tvCount = rootView.findViewById(id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tvGoodsName;
            TextView tvGoodsName = rootView.findViewById(id);
            if (tvGoodsName == null) {
                break missingId;
            }

            id = R.id.tvSalesPrice;
            TextView tvSalesPrice = rootView.findViewById(id);
            if (tvSalesPrice == null) {
                break missingId;
            }

            id = R.id.tvSpec;
            TextView tvSpec = rootView.findViewById(id);
            if (tvSpec == null) {
                break missingId;
            }

            // rootView is cast again here and passed twice, once as the root and once as llLeft,
            // so both arguments are the same object.
            return new OnlineQuotationItemBinding((LinearLayout) rootView, llLeft, ivGoodsCover, tvCount,
                    tvGoodsName, tvSalesPrice, tvSpec);
        }
        // Reached only through a break; the message names the first child id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
