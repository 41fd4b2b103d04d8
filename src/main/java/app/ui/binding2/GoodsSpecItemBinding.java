/*
 * Wraps a goods spec item rooted at a LinearLayout, exposing a rounded cover image plus the count,
 * name, sales price and spec texts. bind casts the root first, then finds five required children
 * in order, throwing with the first missing one's resource name. On success the same root object
 * is passed as both rootView and rootLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorneno.merchant.R;

import library.common.framework.ui.widget.RoundImageView;

public final class GoodsSpecItemBinding {
    @NonNull
    public final RoundImageView ivGoodsCover;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvGoodsName;
    @NonNull
    public final TextView tvSalesPrice;
    @NonNull
    public final TextView tvSpec;

    public GoodsSpecItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
        @NonNull RoundImageView ivGoodsCover, @NonNull TextView tvCount,
        @NonNull TextView tvGoodsName, @NonNull TextView tvSalesPrice, @NonNull TextView tvSpec) {
        this.ivGoodsCover = ivGoodsCover;
        this.tvCount = tvCount;
        this.tvGoodsName = tvGoodsName;
        this.tvSalesPrice = tvSalesPrice;
        this.tvSpec = tvSpec;
    }

    @NonNull
    public static GoodsSpecItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {

            // Casting before any lookup means a root of the wrong type fails with
            // ClassCastException even when all children exist.
            LinearLayout rootView3 = ((LinearLayout) rootView);
            // Each step records its ID before the lookup, so the exception below names the first
            // view that findViewById did not find.
            id = R.id.ivGoodsCover;
            RoundImageView ivGoodsCover = rootView.findViewById(R.id.ivGoodsCover);
            if (ivGoodsCover != null) {

                id = R.id.tvCount;
                TextView tvCount = rootView.findViewById(R.id.tvCount);
                if (tvCount != null) {

                    id = R.id.tvGoodsName;
                    TextView tvGoodsName = rootView.findViewById(R.id.tvGoodsName);
                    if (tvGoodsName != null) {

                        id = R.id.tvSalesPrice;
                        TextView tvSalesPrice = rootView.findViewById(R.id.tvSalesPrice);
                        if (tvSalesPrice != null) {

                            id = R.id.tvSpec;
                            TextView tvSpec = rootView.findViewById(R.id.tvSpec);
                            if (tvSpec != null) {

                                // rootView3 and the cast rootView are the same object, so both
                                // layout parameters receive the root itself.
                                return new GoodsSpecItemBinding((LinearLayout) rootView, rootView3, ivGoodsCover,
                                        tvCount, tvGoodsName, tvSalesPrice, tvSpec);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
