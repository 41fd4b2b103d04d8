/*
 * Binds one cart item row. bind casts the root to LinearLayout, then looks up nine children by
 * resource ID in a fixed order, with each lookup nested inside the previous non-null check. The
 * first null result ends the chain, and the exception names that view's resource. The constructor
 * runs only when all nine are found, and it exposes the cover image, the minus icon and six text
 * views as public final fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorneno.merchant.R;

import library.common.framework.ui.widget.RoundImageView;

public final class CartItemBinding {
    public final RoundImageView goodsCover;

    public final ImageView minusIcon;

    public final TextView goodsName;

    /**
     * Bound from R.id.tvNumber.
     */
    public final TextView number;

    public final TextView productBarCode;

    public final TextView productCode;

    public final TextView salesPrice;

    public final TextView spec;

    public CartItemBinding(LinearLayout rootView, LinearLayout rootLayout, RoundImageView goodsCover, ImageView minusIcon, ImageView plusIcon, TextView goodsName, TextView number, TextView productBarCode, TextView productCode, TextView salesPrice, TextView spec) {
        this.goodsCover = goodsCover;
        this.minusIcon = minusIcon;
        this.goodsName = goodsName;
        this.number = number;
        this.productBarCode = productBarCode;
        this.productCode = productCode;
        this.salesPrice = salesPrice;
        this.spec = spec;
    }

    public static CartItemBinding bind(View rootView) {
        // The cast runs before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException even when every child exists.
        LinearLayout rootLayout = (LinearLayout)rootView;
        // id is overwritten before every lookup, so when a lookup returns null it holds exactly
        // the ID that was missing.
        int id = R.id.ivGoodsCover;
        RoundImageView goodsCover = ((RoundImageView)rootView.findViewById(id));
        if (goodsCover != null) {
            id = R.id.ivMinus;
            ImageView minusIcon = ((ImageView)rootView.findViewById(id));
            if (minusIcon != null) {
                id = R.id.ivPlus;
                // The plus icon is required for bind to succeed, and its absence throws with
                // R.id.ivPlus.
                ImageView plusIcon = ((ImageView)rootView.findViewById(id));
                if (plusIcon != null) {
                    id = R.id.tvGoodsName;
                    TextView goodsName = ((TextView)rootView.findViewById(id));
                    if (goodsName != null) {
                        id = R.id.tvNumber;
                        TextView number = ((TextView)rootView.findViewById(id));
                        if (number != null) {
                            id = R.id.tvProductBarCode;
                            TextView productBarCode = ((TextView)rootView.findViewById(id));
                            if (productBarCode != null) {
                                id = R.id.tvProductCode;
                                TextView productCode = ((TextView)rootView.findViewById(id));
                                if (productCode != null) {
                                    id = R.id.tvSalesPrice;
                                    TextView salesPrice = ((TextView)rootView.findViewById(id));
                                    if (salesPrice != null) {
                                        id = R.id.tvSpec;
                                        TextView spec = ((TextView)rootView.findViewById(id));
                                        if (spec != null)
                                            return new CartItemBinding((LinearLayout)rootView, rootLayout, goodsCover, minusIcon, plusIcon, goodsName, number, productBarCode, productCode, salesPrice, spec);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. For example, if the cover and both icons
        // are found but tvGoodsName is not, id equals R.id.tvGoodsName and getResourceName turns
        // it into that resource's full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
