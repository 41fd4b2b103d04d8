/*
 * Turns an inflated list row into an object whose final fields point at its checkbox, cover image,
 * type icon and eight text views, so callers can fill the row without searching it again. bind
 * looks up thirteen children in a fixed order, each nested in the success branch of the one
 * before, and keeps the current ID in a local so the one throw at the end names the first that was
 * missing. Each findViewById result is cast explicitly, so a child of the wrong class under a
 * valid ID fails with ClassCastException at that lookup. The root itself is not kept, so holders
 * of this object need their own reference to the row view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorneno.merchant.R;

import library.common.framework.ui.widget.RoundImageView;

/**
 * Holds the views of one goods list row. The detail layout and VIP wholesale price view are
 * required by bind but not stored.
 */
public final class ScanGoodsListItemBinding {
    /**
     * Found under the ID cb; like most fields here its name drops the prefix of its ID.
     */
    public final CheckBox checkBox;

    /**
     * Declared as RoundImageView, so the view under ivGoodsCover must be that class or a subclass
     * or the cast in bind throws.
     */
    public final RoundImageView goodsCover;

    /**
     * Found under ivSoleType and typed as a plain ImageView, unlike the cover.
     */
    public final ImageView soleType;

    /**
     * The eight TextView fields from here on come from consecutive constructor parameters of the
     * same type, filled in the ID order tvGoodsName through tvSurplusCount.
     */
    public final TextView goodsName;

    public final TextView location;

    public final TextView orderNo;

    public final TextView productBarCode;

    public final TextView spec;

    /**
     * stockCount and surplusCount are separate views, found under tvStockCount and tvSurplusCount
     * respectively.
     */
    public final TextView stockCount;

    public final TextView supplier;

    public final TextView surplusCount;

    /**
     * The nine TextView arguments share one type. Their order must match the call in bind or the
     * fields are silently crossed.
     */
    public ScanGoodsListItemBinding(FrameLayout rootView, CheckBox checkBox, ConstraintLayout clDetail, RoundImageView goodsCover, ImageView soleType, TextView goodsName, TextView location, TextView orderNo, TextView productBarCode, TextView spec, TextView stockCount, TextView supplier, TextView surplusCount, TextView vipWholesalePrice) {
        // Assigns only the eleven kept views; the rootView, clDetail and vipWholesalePrice
        // parameters are read by nothing in the constructor.
        this.checkBox = checkBox;
        this.goodsCover = goodsCover;
        this.soleType = soleType;
        this.goodsName = goodsName;
        this.location = location;
        this.orderNo = orderNo;
        this.productBarCode = productBarCode;
        this.spec = spec;
        this.stockCount = stockCount;
        this.supplier = supplier;
        this.surplusCount = surplusCount;
    }

    /**
     * Every listed view must be present, or an exception names the first missing ID. The root must
     * be a FrameLayout for the final cast.
     */
    public static ScanGoodsListItemBinding bind(View rootView) {
        // id is reassigned before each lookup. After a failed check it still names the view that
        // was missing.
        int id = R.id.cb;
        // The checkbox is tried first, so a row lacking it is reported as missing cb before any
        // other view is checked.
        CheckBox checkBox = ((CheckBox)rootView.findViewById(id));
        if (checkBox != null) {
            id = R.id.clDetail;
            // clDetail is looked up only so that its absence stops binding; no field keeps it.
            ConstraintLayout clDetail = ((ConstraintLayout)rootView.findViewById(id));
            if (clDetail != null) {
                id = R.id.ivGoodsCover;
                // The explicit cast runs before the null check, so a view of the wrong class
                // throws here even though the later ones were never searched.
                RoundImageView goodsCover = ((RoundImageView)rootView.findViewById(id));
                if (goodsCover != null) {
                    id = R.id.ivSoleType;
                    ImageView soleType = ((ImageView)rootView.findViewById(id));
                    if (soleType != null) {
                        id = R.id.tvGoodsName;
                        TextView goodsName = ((TextView)rootView.findViewById(id));
                        if (goodsName != null) {
                            id = R.id.tvLocation;
                            TextView location = ((TextView)rootView.findViewById(id));
                            if (location != null) {
                                id = R.id.tvOrderNo;
                                TextView orderNo = ((TextView)rootView.findViewById(id));
                                if (orderNo != null) {
                                    id = R.id.tvProductBarCode;
                                    TextView productBarCode = ((TextView)rootView.findViewById(id));
                                    if (productBarCode != null) {
                                        id = R.id.tvSpec;
                                        TextView spec = ((TextView)rootView.findViewById(id));
                                        if (spec != null) {
                                            id = R.id.tvStockCount;
                                            TextView stockCount = ((TextView)rootView.findViewById(id));
                                            if (stockCount != null) {
                                                id = R.id.tvSupplier;
                                                TextView supplier = ((TextView)rootView.findViewById(id));
                                                if (supplier != null) {
                                                    id = R.id.tvSurplusCount;
                                                    TextView surplusCount = ((TextView)rootView.findViewById(id));
                                                    if (surplusCount != null) {
                                                        id = R.id.tvVipWholesalePrice;
                                                        TextView vipWholesalePrice = ((TextView)rootView.findViewById(id));
                                                        // The price view is checked last. A layout without
                                                        // it fails here even though no field keeps it.
                                                        if (vipWholesalePrice != null)
                                                            return new ScanGoodsListItemBinding((FrameLayout)rootView, checkBox, clDetail, goodsCover, soleType, goodsName, location, orderNo, productBarCode, spec, stockCount, supplier, surplusCount, vipWholesalePrice);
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
        }
        // Only reachable after a null lookup, so id is the missing view's ID.
        String missingId = rootView.getResources().getResourceName(id);
        // The resource name, not the raw integer, goes into the message for readable crash
        // reports.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
