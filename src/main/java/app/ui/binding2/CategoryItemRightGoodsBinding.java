/*
 * Checks a goods item layout for ten required children in a fixed nested order and returns a
 * holder for six of them. Each deeper level runs only if the lookup before it found its view. i is
 * set just before each lookup, so the failing id is known when control falls out of the nest. The
 * constructor is public, so code can also build an instance directly and skip every one of these
 * checks.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorneno.merchant.R;

import library.common.framework.ui.widget.RoundImageView;

/**
 * Binds a goods item layout rooted in a LinearLayout. Only the cover, minus button, name, number
 * and price views are kept.
 */
public final class CategoryItemRightGoodsBinding {
    public final RoundImageView ivGoodsCover;
    public final ImageView ivMinus;
    public final TextView tvGoodsName;
    public final TextView tvNumber;
    public final TextView tvPrice;
    /**
     * bind requires this view like the others and checks it last. Its id is reported as missing
     * only when every earlier child exists.
     */
    public final TextView tvVipWholesalePrice;

    /**
     * clDetail, ivPlus, llGoodsCover and llGuidePrice are checked for presence but not stored.
     */
    public CategoryItemRightGoodsBinding(LinearLayout linearLayout, ConstraintLayout clDetail, RoundImageView ivGoodsCover, ImageView ivMinus, ImageView ivPlus, LinearLayout llGoodsCover, LinearLayout llGuidePrice, TextView tvGoodsName, TextView tvNumber, TextView tvPrice, TextView tvVipWholesalePrice) {
        this.ivGoodsCover = ivGoodsCover;
        this.ivMinus = ivMinus;
        this.tvGoodsName = tvGoodsName;
        this.tvNumber = tvNumber;
        this.tvPrice = tvPrice;
        this.tvVipWholesalePrice = tvVipWholesalePrice;
    }

    /**
     * Every listed child must exist, or this throws naming the first missing one. The root must be
     * a LinearLayout, or the cast throws ClassCastException.
     */
    public static CategoryItemRightGoodsBinding bind(View view) {
        // i starts at the first id so that a missing clDetail is reported correctly. The lookups
        // below pass the R.id constants directly rather than i, so i has to be kept in step with
        // each findViewById by hand when lookups are added or reordered.
        int i = R.id.clDetail;
        ConstraintLayout clDetail = view.findViewById(R.id.clDetail);
        if (clDetail != null) {
            i = R.id.ivGoodsCover;
            RoundImageView ivGoodsCover = view.findViewById(R.id.ivGoodsCover);
            if (ivGoodsCover != null) {
                i = R.id.ivMinus;
                ImageView ivMinus = view.findViewById(R.id.ivMinus);
                if (ivMinus != null) {
                    i = R.id.ivPlus;
                    // ivPlus is required here although the binding has no field for it.
                    ImageView ivPlus = view.findViewById(R.id.ivPlus);
                    if (ivPlus != null) {
                        i = R.id.llGoodsCover;
                        LinearLayout llGoodsCover = view.findViewById(R.id.llGoodsCover);
                        if (llGoodsCover != null) {
                            i = R.id.llGuidePrice;
                            LinearLayout llGuidePrice = view.findViewById(R.id.llGuidePrice);
                            if (llGuidePrice != null) {
                                i = R.id.tvGoodsName;
                                TextView tvGoodsName = view.findViewById(R.id.tvGoodsName);
                                if (tvGoodsName != null) {
                                    i = R.id.tvNumber;
                                    TextView tvNumber = view.findViewById(R.id.tvNumber);
                                    if (tvNumber != null) {
                                        i = R.id.tvPrice;
                                        TextView tvPrice = view.findViewById(R.id.tvPrice);
                                        if (tvPrice != null) {
                                            i = R.id.tvVipWholesalePrice;
                                            TextView tvVipWholesalePrice = view.findViewById(R.id.tvVipWholesalePrice);
                                            if (tvVipWholesalePrice != null) {
                                                // The cast of the root happens only here, after all
                                                // ten children were found.
                                                return new CategoryItemRightGoodsBinding((LinearLayout) view, clDetail, ivGoodsCover, ivMinus, ivPlus, llGoodsCover, llGuidePrice, tvGoodsName, tvNumber, tvPrice, tvVipWholesalePrice);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i holds the last ID tried, which is the one that was null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
