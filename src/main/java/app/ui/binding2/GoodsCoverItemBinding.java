/*
 * Wraps a goods cover item whose root is a ConstraintLayout, exposing its cover image and four
 * text views for the name and prices. bind finds six required child views in a fixed order and
 * stops at the first absent one, throwing with that view's resource name. Only when all six exist
 * does it cast the root and call the constructor, which keeps five of them as fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorneno.merchant.R;

public final class GoodsCoverItemBinding {
    @NonNull
    public final ImageView ivGoodsCover;
    @NonNull
    public final TextView tvGoodsName;
    @NonNull
    public final TextView tvGuidePrice;
    @NonNull
    public final TextView tvVipWholesalePrice;
    @NonNull
    public final TextView tvWholesalePrice;

    /**
     * bind supplies every argument non-null; the root and rlCover are accepted but not stored.
     */
    public GoodsCoverItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGoodsCover,
        @NonNull RelativeLayout rlCover, @NonNull TextView tvGoodsName,
        @NonNull TextView tvGuidePrice, @NonNull TextView tvVipWholesalePrice,
        @NonNull TextView tvWholesalePrice) {
        this.ivGoodsCover = ivGoodsCover;
        this.tvGoodsName = tvGoodsName;
        this.tvGuidePrice = tvGuidePrice;
        this.tvVipWholesalePrice = tvVipWholesalePrice;
        this.tvWholesalePrice = tvWholesalePrice;
    }

    @NonNull
    public static GoodsCoverItemBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a failed lookup it names exactly the
        // first missing view.
        int id;
        missingId:
        {



            id = R.id.ivGoodsCover;
            ImageView ivGoodsCover = rootView.findViewById(R.id.ivGoodsCover);
            if (ivGoodsCover != null) {



                id = R.id.rlCover;
                RelativeLayout rlCover = rootView.findViewById(R.id.rlCover);
                if (rlCover != null) {



                    id = R.id.tvGoodsName;
                    TextView tvGoodsName = rootView.findViewById(R.id.tvGoodsName);
                    if (tvGoodsName != null) {



                        id = R.id.tvGuidePrice;
                        TextView tvGuidePrice = rootView.findViewById(R.id.tvGuidePrice);
                        if (tvGuidePrice != null) {



                            id = R.id.tvVipWholesalePrice;
                            TextView tvVipWholesalePrice = rootView.findViewById(R.id.tvVipWholesalePrice);
                            if (tvVipWholesalePrice != null) {



                                id = R.id.tvWholesalePrice;
                                TextView tvWholesalePrice = rootView.findViewById(R.id.tvWholesalePrice);
                                if (tvWholesalePrice != null) {



                                    // The cast runs only after every lookup has succeeded; a root
                                    // that is not a ConstraintLayout fails here with
                                    // ClassCastException instead of the missing-view error.
                                    return new GoodsCoverItemBinding((ConstraintLayout) rootView,
                                            ivGoodsCover, rlCover, tvGoodsName, tvGuidePrice,
                                            tvVipWholesalePrice, tvWholesalePrice);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tvGuidePrice is absent, id was last set at the tvGuidePrice step, so the
        // message is "Missing required view with ID: " followed by a name of the form
        // package:id/tvGuidePrice.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
