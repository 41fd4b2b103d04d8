/*
 * Binds one stock query row, with a goods cover, names, codes, prices and several stock counts,
 * onto typed fields once the row layout is inflated. bind checks sixteen child ids in a fixed
 * order through nested null tests, setting the shared id local before each one, and casts the root
 * to LinearLayout after the second lookup. When all are found, the innermost return passes the
 * cast root twice, plus every found view, to the public constructor, which keeps the root and
 * eleven of the children. Any null leaves the labelled block and ends in a NullPointerException
 * naming that id's resource.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorneno.merchant.R;

import library.common.framework.ui.widget.RoundImageView;

/**
 * Holds the views of a stock row; clDetail, llGoodsCover, tvRetailPriceTitle, tvVipWholesalePrice
 * and viewLine must exist but are not exposed.
 */
public final class StockQueryGoodsItemBinding {
    /**
     * The rounded cover image. Its llGoodsCover container is required by bind but not exposed.
     */
    @NonNull
    public final RoundImageView ivGoodsCover;
    /**
     * This is the root view itself, not a separate child found by ID.
     */
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * llLocationManager is a child found by id, unlike rootLayout, although both are
     * LinearLayouts.
     */
    @NonNull
    public final LinearLayout llLocationManager;
    /**
     * This class sets no text. tvAvailableStock, tvOccupyStock and tvOnTheWayStock are independent
     * TextViews filled by whoever holds the binding.
     */
    @NonNull
    public final TextView tvAvailableStock;
    @NonNull
    public final TextView tvGoodsName;
    @NonNull
    public final TextView tvManager;
    @NonNull
    public final TextView tvOccupyStock;
    @NonNull
    public final TextView tvOnTheWayStock;
    @NonNull
    public final TextView tvProductBarCode;
    @NonNull
    public final TextView tvProductCode;
    /**
     * tvRetailPrice is kept, while tvRetailPriceTitle is only checked, so the title can be reached
     * only through the root.
     */
    @NonNull
    public final TextView tvRetailPrice;
    @NonNull
    public final TextView tvSpec;

    /**
     * rootView and rootLayout receive the same object from bind().
     */
    public StockQueryGoodsItemBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clDetail,
        @NonNull RoundImageView ivGoodsCover, @NonNull LinearLayout rootLayout,
        @NonNull LinearLayout llGoodsCover, @NonNull LinearLayout llLocationManager,
        @NonNull TextView tvAvailableStock, @NonNull TextView tvGoodsName, @NonNull TextView tvManager,
        @NonNull TextView tvOccupyStock, @NonNull TextView tvOnTheWayStock,
        @NonNull TextView tvProductBarCode, @NonNull TextView tvProductCode,
        @NonNull TextView tvRetailPrice, @NonNull TextView tvRetailPriceTitle,
        @NonNull TextView tvSpec, @NonNull TextView tvVipWholesalePrice, @NonNull View viewLine) {
        // Twelve of the eighteen parameters are stored. When the call comes from bind, the five
        // discarded children and rootView have already passed their null checks.
        this.ivGoodsCover = ivGoodsCover;
        this.rootLayout = rootLayout;
        this.llLocationManager = llLocationManager;
        this.tvAvailableStock = tvAvailableStock;
        this.tvGoodsName = tvGoodsName;
        this.tvManager = tvManager;
        this.tvOccupyStock = tvOccupyStock;
        this.tvOnTheWayStock = tvOnTheWayStock;
        this.tvProductBarCode = tvProductBarCode;
        this.tvProductCode = tvProductCode;
        this.tvRetailPrice = tvRetailPrice;
        this.tvSpec = tvSpec;
    }

    /**
     * The nesting is sixteen levels deep, one per required child. Adding a view means one more id
     * assignment, lookup and null test at the innermost level, plus a matching constructor
     * parameter and argument.
     */
    @NonNull
    public static StockQueryGoodsItemBinding bind(@NonNull View rootView) {
        // Always the ID of the last lookup tried, so after a null it names the first missing view.
        int id;
        // Any null lookup drops out of this block to the throw; the remaining views are not looked
        // up.
        missingId:
        {



            // Lookup order decides which missing view is reported when several are absent.
            id = R.id.clDetail;
            // R.id.clDetail is passed directly while id holds the same constant; editing one
            // without the other would make the error name the wrong view.
            ConstraintLayout clDetail = rootView.findViewById(R.id.clDetail);
            if (clDetail != null) {



                id = R.id.ivGoodsCover;
                // If the view with this id is not a RoundImageView, the generic findViewById
                // result throws ClassCastException at this assignment.
                RoundImageView ivGoodsCover = rootView.findViewById(R.id.ivGoodsCover);
                if (ivGoodsCover != null) {

                    // The cast happens only after clDetail and ivGoodsCover are found, so a
                    // missing one of those is reported before a wrong root type throws
                    // ClassCastException.
                    LinearLayout rootView4 = (LinearLayout) rootView;

                    // From here on, a missing view is reported only if the root is a LinearLayout,
                    // because the cast above runs first.
                    id = R.id.llGoodsCover;
                    LinearLayout llGoodsCover = rootView.findViewById(R.id.llGoodsCover);
                    if (llGoodsCover != null) {



                        // findViewById searches the root and all descendants, so these IDs may sit
                        // at any depth but should be unique in the layout; otherwise the first
                        // match is used.
                        id = R.id.llLocationManager;
                        // llLocationManager is kept as a field, unlike llGoodsCover just before
                        // it, so callers can reach it without searching.
                        LinearLayout llLocationManager = rootView.findViewById(R.id.llLocationManager);
                        if (llLocationManager != null) {



                            // For example, with the first four found and tvAvailableStock absent,
                            // id is tvAvailableStock and the eleven later lookups are skipped.
                            id = R.id.tvAvailableStock;
                            TextView tvAvailableStock = rootView.findViewById(R.id.tvAvailableStock);
                            if (tvAvailableStock != null) {



                                id = R.id.tvGoodsName;
                                TextView tvGoodsName = rootView.findViewById(R.id.tvGoodsName);
                                if (tvGoodsName != null) {



                                    id = R.id.tvManager;
                                    // tvManager is kept; its text and visibility are left to
                                    // whoever holds the binding.
                                    TextView tvManager = rootView.findViewById(R.id.tvManager);
                                    if (tvManager != null) {



                                        id = R.id.tvOccupyStock;
                                        TextView tvOccupyStock = rootView.findViewById(R.id.tvOccupyStock);
                                        if (tvOccupyStock != null) {



                                            id = R.id.tvOnTheWayStock;
                                            TextView tvOnTheWayStock = rootView.findViewById(R.id.tvOnTheWayStock);
                                            if (tvOnTheWayStock != null) {



                                                id = R.id.tvProductBarCode;
                                                TextView tvProductBarCode = rootView.findViewById(R.id.tvProductBarCode);
                                                if (tvProductBarCode != null) {



                                                    id = R.id.tvProductCode;
                                                    TextView tvProductCode = rootView.findViewById(R.id.tvProductCode);
                                                    if (tvProductCode != null) {



                                                        id = R.id.tvRetailPrice;
                                                        TextView tvRetailPrice = rootView.findViewById(R.id.tvRetailPrice);
                                                        if (tvRetailPrice != null) {



                                                            id = R.id.tvRetailPriceTitle;
                                                            TextView tvRetailPriceTitle = rootView.findViewById(R.id.tvRetailPriceTitle);
                                                            if (tvRetailPriceTitle != null) {



                                                                id = R.id.tvSpec;
                                                                // tvSpec follows tvRetailPriceTitle, so a layout
                                                                // missing both reports the title, which has no
                                                                // field.
                                                                TextView tvSpec = rootView.findViewById(R.id.tvSpec);
                                                                if (tvSpec != null) {



                                                                    // tvVipWholesalePrice is required here as in the
                                                                    // other goods row bindings in this package, and
                                                                    // likewise not kept.
                                                                    id = R.id.tvVipWholesalePrice;
                                                                    TextView tvVipWholesalePrice = rootView.findViewById(R.id.tvVipWholesalePrice);
                                                                    if (tvVipWholesalePrice != null) {



                                                                        // viewLine is a plain View, so any view class under
                                                                        // this id satisfies the lookup.
                                                                        id = R.id.viewLine;
                                                                        View viewLine = rootView.findViewById(R.id.viewLine);
                                                                        if (viewLine != null) {



                                                                            // rootView4 fills both the rootView and rootLayout
                                                                            // arguments, so rootLayout always equals the bound
                                                                            // root.
                                                                            return new StockQueryGoodsItemBinding(rootView4, clDetail,
                                                                                    ivGoodsCover, rootView4, llGoodsCover,
                                                                                    llLocationManager, tvAvailableStock, tvGoodsName,
                                                                                    tvManager, tvOccupyStock, tvOnTheWayStock,
                                                                                    tvProductBarCode, tvProductCode, tvRetailPrice,
                                                                                    tvRetailPriceTitle, tvSpec, tvVipWholesalePrice,
                                                                                    viewLine);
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
                        }
                    }
                }
            }
        }
        // Resources.NotFoundException is thrown instead if the ID is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name of the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
