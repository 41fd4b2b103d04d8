/*
 * Binds a selectable goods row made of a check box, a rounded cover image, minus and plus buttons,
 * and text views for name, quantity, spec and three prices. bind resolves eleven child IDs in
 * order from cb to tvWholesalePrice, requiring clDetail to be a ConstraintLayout and ivGoodsCover
 * to be a RoundImageView. It builds the holder only when all of them exist. A missing ID produces
 * a NullPointerException naming it, while a root that is not a LinearLayout produces a
 * ClassCastException after the lookups succeed. The ten exposed fields are final and fixed to that
 * one tree.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorneno.merchant.R;

import library.common.framework.ui.widget.RoundImageView;

public final class GoodsSelectItemBinding2 {

    @NonNull
    public final CheckBox checkBox;

    /**
     * Typed as the library's RoundImageView, so bind needs the view with ID ivGoodsCover to be
     * that class or a subclass. A plain ImageView there fails with a ClassCastException.
     */
    @NonNull
    public final RoundImageView goodsCover;

    @NonNull
    public final ImageView minus;

    @NonNull
    public final ImageView plus;

    @NonNull
    public final TextView goodsName;

    @NonNull
    public final TextView number;

    @NonNull
    public final TextView spec;

    @NonNull
    public final TextView totalPrice;

    @NonNull
    public final TextView vipWholesalePrice;

    @NonNull
    public final TextView wholesalePrice;

    public GoodsSelectItemBinding2(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
                                   @NonNull ConstraintLayout detailLayout, @NonNull RoundImageView goodsCover,
                                   @NonNull ImageView minus, @NonNull ImageView plus, @NonNull TextView goodsName,
                                   @NonNull TextView number, @NonNull TextView spec, @NonNull TextView totalPrice,
                                   @NonNull TextView vipWholesalePrice, @NonNull TextView wholesalePrice) {
        this.checkBox = checkBox;
        this.goodsCover = goodsCover;
        this.minus = minus;
        this.plus = plus;
        this.goodsName = goodsName;
        this.number = number;
        this.spec = spec;
        this.totalPrice = totalPrice;
        this.vipWholesalePrice = vipWholesalePrice;
        this.wholesalePrice = wholesalePrice;
    }

    @NonNull
    public static GoodsSelectItemBinding2 bind(@NonNull View rootView) {
        // Tracks the lookup in progress. For example, if tvTotalPrice is absent, id is left at
        // R.id.tvTotalPrice when control drops out of the nested checks, and the lookups for
        // tvVipWholesalePrice and tvWholesalePrice never run.
        int id;
        id = R.id.cb;
        CheckBox checkBox = rootView.findViewById(R.id.cb);
        if (checkBox != null) {
            id = R.id.clDetail;
            // The detail container must be present for bind to succeed, though the holder keeps no
            // reference to it.
            ConstraintLayout detailLayout = rootView.findViewById(R.id.clDetail);
            if (detailLayout != null) {
                id = R.id.ivGoodsCover;
                RoundImageView goodsCover = rootView.findViewById(R.id.ivGoodsCover);
                if (goodsCover != null) {
                    id = R.id.ivMinus;
                    ImageView minus = rootView.findViewById(R.id.ivMinus);
                    if (minus != null) {
                        id = R.id.ivPlus;
                        ImageView plus = rootView.findViewById(R.id.ivPlus);
                        if (plus != null) {
                            id = R.id.tvGoodsName;
                            TextView goodsName = rootView.findViewById(R.id.tvGoodsName);
                            if (goodsName != null) {
                                id = R.id.tvNumber;
                                TextView number = rootView.findViewById(R.id.tvNumber);
                                if (number != null) {
                                    id = R.id.tvSpec;
                                    TextView spec = rootView.findViewById(R.id.tvSpec);
                                    if (spec != null) {
                                        id = R.id.tvTotalPrice;
                                        TextView totalPrice = rootView.findViewById(R.id.tvTotalPrice);
                                        if (totalPrice != null) {
                                            id = R.id.tvVipWholesalePrice;
                                            TextView vipWholesalePrice = rootView.findViewById(R.id.tvVipWholesalePrice);
                                            if (vipWholesalePrice != null) {
                                                id = R.id.tvWholesalePrice;
                                                TextView wholesalePrice = rootView.findViewById(R.id.tvWholesalePrice);
                                                if (wholesalePrice != null) {
                                                    // Reached only when all eleven lookups are non-null.
                                                    // This is the sole successful exit, so bind never
                                                    // returns null.
                                                    return new GoodsSelectItemBinding2((LinearLayout) rootView, checkBox, detailLayout,
                                                            goodsCover, minus, plus, goodsName, number, spec, totalPrice, vipWholesalePrice,
                                                            wholesalePrice);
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
        }
        // Any null lookup ends here. The thrown exception is unchecked, so callers binding a
        // layout that lacks one of these IDs crash unless they catch it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
