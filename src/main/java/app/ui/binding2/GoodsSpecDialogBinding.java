/*
 * Collects the views of a dialog layout rooted at a FrameLayout: price texts, plus and minus
 * icons, a picture, an attributes container and action texts. bind walks twenty-one IDs in a fixed
 * order, from blurView to vBuyVip, and builds the binding only when every one resolves. The first
 * missing ID ends the walk with a NullPointerException naming it. The fields are final and set
 * once by the constructor, so one binding always refers to the views of the root it was made from.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorneno.merchant.R;

public final class GoodsSpecDialogBinding {
    /**
     * Found under R.id.blurView and typed as ConstraintLayout, so the layout must declare that
     * view with that class or a subclass.
     */
    public final ConstraintLayout blurView;

    public final ImageView minusIcon;

    public final ImageView plusIcon;

    public final ImageView specPicture;

    /**
     * The LinearLayout under R.id.ll_attributes. The ScrollView under R.id.sv_attributes must also
     * exist for bind to succeed.
     */
    public final LinearLayout attributesLayout;

    /**
     * The LinearLayout under R.id.vBuyVip. It is the last ID checked, so a missing vBuyVip is only
     * reported after all twenty other views were found.
     */
    public final LinearLayout buyVipLayout;

    public final TextView addCartText;

    public final TextView amountText;

    public final TextView buyNowText;

    public final TextView guidePriceText;

    public final TextView specsText;

    public final TextView stockText;

    public final TextView vipWholesalePrice;

    public final TextView vipWholesalePriceSaved;

    /**
     * wholesalePrice and wholesalePriceDecimal come from two separate IDs, tvWholesalePrice and
     * tvWholesalePriceDecimal, and each must exist on its own.
     */
    public final TextView wholesalePrice;

    public final TextView wholesalePriceDecimal;

    /**
     * Takes the root plus the twenty-one looked-up views in the same order bind finds them. Many
     * neighbouring parameters share the TextView type, so swapping two arguments still compiles
     * but puts each view in the wrong field.
     */
    public GoodsSpecDialogBinding(FrameLayout rootView, ConstraintLayout blurView,
            LinearLayout clBottom, FrameLayout flClose, ImageView minusIcon, ImageView plusIcon,
            ImageView specPicture, LinearLayout llAmount, LinearLayout attributesLayout,
            ScrollView scrollViewAttributes, TextView addCartText, TextView amountText,
            TextView buyNowText, TextView guidePriceText, TextView specsText, TextView stockText,
            TextView vipWholesalePrice, TextView vipWholesalePriceSaved, TextView wholesalePrice,
            TextView wholesalePriceDecimal, TextView wholesalePriceLabel,
            LinearLayout buyVipLayout) {
        this.blurView = blurView;
        this.minusIcon = minusIcon;
        this.plusIcon = plusIcon;
        this.specPicture = specPicture;
        this.attributesLayout = attributesLayout;
        this.addCartText = addCartText;
        this.amountText = amountText;
        this.buyNowText = buyNowText;
        this.guidePriceText = guidePriceText;
        this.specsText = specsText;
        this.stockText = stockText;
        this.vipWholesalePrice = vipWholesalePrice;
        this.vipWholesalePriceSaved = vipWholesalePriceSaved;
        this.wholesalePrice = wholesalePrice;
        this.wholesalePriceDecimal = wholesalePriceDecimal;
        this.buyVipLayout = buyVipLayout;
    }

    /**
     * The ID order fixes which view is named when several are absent: only the first one in this
     * order is reported. For example, if both iv_plus and tv_stock are missing, the message names
     * iv_plus.
     */
    public static GoodsSpecDialogBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.blurView;
            ConstraintLayout blurView = rootView.findViewById(id);
            if (blurView == null) {
                break missingId;
            }

            // findViewById is generic and its result is cast on assignment. A view of another type
            // under R.id.cl_bottom therefore throws ClassCastException instead of taking the
            // missing-ID path. The same holds for every typed lookup in this method.
            id = R.id.cl_bottom;
            LinearLayout clBottom = rootView.findViewById(id);
            if (clBottom == null) {
                break missingId;
            }

            id = R.id.fl_close;
            FrameLayout flClose = rootView.findViewById(id);
            if (flClose == null) {
                break missingId;
            }

            id = R.id.iv_minus;
            ImageView minusIcon = rootView.findViewById(id);
            if (minusIcon == null) {
                break missingId;
            }

            id = R.id.iv_plus;
            ImageView plusIcon = rootView.findViewById(id);
            if (plusIcon == null) {
                break missingId;
            }

            id = R.id.iv_spec_pic;
            ImageView specPicture = rootView.findViewById(id);
            if (specPicture == null) {
                break missingId;
            }

            id = R.id.ll_amount;
            LinearLayout llAmount = rootView.findViewById(id);
            if (llAmount == null) {
                break missingId;
            }

            id = R.id.ll_attributes;
            LinearLayout attributesLayout = rootView.findViewById(id);
            if (attributesLayout == null) {
                break missingId;
            }

            // The ScrollView must exist even though only ll_attributes is exposed as a field.
            id = R.id.sv_attributes;
            ScrollView scrollViewAttributes = rootView.findViewById(id);
            if (scrollViewAttributes == null) {
                break missingId;
            }

            id = R.id.tv_add_cart;
            TextView addCartText = rootView.findViewById(id);
            if (addCartText == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            TextView amountText = rootView.findViewById(id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.tv_buy_now;
            TextView buyNowText = rootView.findViewById(id);
            if (buyNowText == null) {
                break missingId;
            }

            id = R.id.tvGuidePrice;
            TextView guidePriceText = rootView.findViewById(id);
            if (guidePriceText == null) {
                break missingId;
            }

            id = R.id.tv_specs;
            TextView specsText = rootView.findViewById(id);
            if (specsText == null) {
                break missingId;
            }

            id = R.id.tv_stock;
            TextView stockText = rootView.findViewById(id);
            if (stockText == null) {
                break missingId;
            }

            id = R.id.tvVipWholesalePrice;
            TextView vipWholesalePrice = rootView.findViewById(id);
            if (vipWholesalePrice == null) {
                break missingId;
            }

            id = R.id.tvVipWholesalePriceSaved;
            TextView vipWholesalePriceSaved = rootView.findViewById(id);
            if (vipWholesalePriceSaved == null) {
                break missingId;
            }

            id = R.id.tvWholesalePrice;
            TextView wholesalePrice = rootView.findViewById(id);
            if (wholesalePrice == null) {
                break missingId;
            }

            id = R.id.tvWholesalePriceDecimal;
            TextView wholesalePriceDecimal = rootView.findViewById(id);
            if (wholesalePriceDecimal == null) {
                break missingId;
            }

            // tvWholesalePriceLabel is required here as well, after the price and decimal texts.
            id = R.id.tvWholesalePriceLabel;
            TextView wholesalePriceLabel = rootView.findViewById(id);
            if (wholesalePriceLabel == null) {
                break missingId;
            }

            id = R.id.vBuyVip;
            LinearLayout buyVipLayout = rootView.findViewById(id);
            if (buyVipLayout == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after all twenty-one lookups succeed, so a
            // missing child is reported before a wrong root type would be.
            return new GoodsSpecDialogBinding((FrameLayout) rootView, blurView, clBottom, flClose,
                    minusIcon, plusIcon, specPicture, llAmount, attributesLayout, scrollViewAttributes,
                    addCartText, amountText, buyNowText, guidePriceText, specsText, stockText,
                    vipWholesalePrice, vipWholesalePriceSaved, wholesalePrice, wholesalePriceDecimal,
                    wholesalePriceLabel, buyVipLayout);
        }
        // Reached only by a break. At that point id holds the constant of the lookup that returned
        // null, and getResourceName gives its full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
