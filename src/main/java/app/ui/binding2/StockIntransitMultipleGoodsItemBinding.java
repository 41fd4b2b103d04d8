/*
 * Binds one goods row, an order line with its cover image, texts and a state dot, onto typed
 * fields after the row has been inflated. bind checks fourteen views in a fixed order through
 * nested null tests inside a labelled block, updating the shared id local before each lookup. Only
 * when all fourteen are present does it reach the innermost return, which casts the root to
 * LinearLayout and calls the public constructor. The constructor keeps ten of the views and drops
 * clDetail, llGoodsCover, tvCheckLogistics and tvVipWholesalePrice after they are checked. Every
 * other path falls out of the block to a NullPointerException naming the missing resource.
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
 * Holds the views of an order item row; bind() requires every listed ID to exist, but only the
 * fields below are kept for callers.
 */
public final class StockIntransitMultipleGoodsItemBinding {
    /**
     * This is the RoundImageView itself. Its llGoodsCover container is required by bind but not
     * exposed.
     */
    @NonNull
    public final RoundImageView ivGoodsCover;
    @NonNull
    public final TextView tvCreateTime;
    @NonNull
    public final TextView tvGoodsName;
    @NonNull
    public final TextView tvNumber;
    @NonNull
    public final TextView tvOrderNo;
    @NonNull
    public final TextView tvProductBarCode;
    @NonNull
    public final TextView tvShipperCompany;
    @NonNull
    public final TextView tvSpec;
    @NonNull
    public final TextView tvState;
    /**
     * Typed as a plain View, so any view class under the vStateDot id satisfies the lookup and no
     * cast can fail for it.
     */
    @NonNull
    public final View vStateDot;

    /**
     * Takes every view that bind() checks for, including ones with no field, so a layout without
     * any of them fails when bound instead of later.
     */
    public StockIntransitMultipleGoodsItemBinding(@NonNull LinearLayout rootView,
        @NonNull ConstraintLayout clDetail, @NonNull RoundImageView ivGoodsCover,
        @NonNull LinearLayout llGoodsCover, @NonNull TextView tvCheckLogistics,
        @NonNull TextView tvCreateTime, @NonNull TextView tvGoodsName, @NonNull TextView tvNumber,
        @NonNull TextView tvOrderNo, @NonNull TextView tvProductBarCode,
        @NonNull TextView tvShipperCompany, @NonNull TextView tvSpec, @NonNull TextView tvState,
        @NonNull TextView tvVipWholesalePrice, @NonNull View vStateDot) {
        // Assignments follow the field order. tvCreateTime, tvGoodsName and the other TextView
        // parameters share one type, so a swapped argument in bind compiles but fills the wrong
        // field.
        this.ivGoodsCover = ivGoodsCover;
        this.tvCreateTime = tvCreateTime;
        this.tvGoodsName = tvGoodsName;
        this.tvNumber = tvNumber;
        this.tvOrderNo = tvOrderNo;
        this.tvProductBarCode = tvProductBarCode;
        this.tvShipperCompany = tvShipperCompany;
        this.tvSpec = tvSpec;
        this.tvState = tvState;
        this.vStateDot = vStateDot;
    }

    /**
     * The depth of the nesting equals the number of required views. Adding a view means one more
     * id assignment, lookup and null test at the innermost level, plus a matching constructor
     * parameter and argument.
     */
    @NonNull
    public static StockIntransitMultipleGoodsItemBinding bind(@NonNull View rootView) {
        // Always holds the ID of the last lookup tried, so after a failed lookup it names the
        // first missing view.
        int id;
        // Any null lookup skips the rest of the block and lands on the throw; only a full set of
        // views reaches the return.
        missingId:
        {



            // Lookups run in this order; if several views are missing, only the first one here is
            // reported.
            id = R.id.clDetail;
            // R.id.clDetail is passed directly while id holds the same constant; the two must stay
            // in step or the error would name the wrong view.
            ConstraintLayout clDetail = rootView.findViewById(R.id.clDetail);
            if (clDetail != null) {



                id = R.id.ivGoodsCover;
                // If the view with this id is not a RoundImageView, the generic findViewById
                // result throws ClassCastException at this assignment.
                RoundImageView ivGoodsCover = rootView.findViewById(R.id.ivGoodsCover);
                if (ivGoodsCover != null) {



                    id = R.id.llGoodsCover;
                    // llGoodsCover is looked up after ivGoodsCover, so a layout missing both
                    // reports ivGoodsCover.
                    LinearLayout llGoodsCover = rootView.findViewById(R.id.llGoodsCover);
                    if (llGoodsCover != null) {



                        // tvCheckLogistics must exist even though no field keeps it, so code that
                        // needs it must find it again on the root.
                        id = R.id.tvCheckLogistics;
                        TextView tvCheckLogistics = rootView.findViewById(R.id.tvCheckLogistics);
                        if (tvCheckLogistics != null) {



                            // For example, if tvCheckLogistics is found but tvCreateTime is
                            // absent, id is tvCreateTime, the nine later lookups are skipped and
                            // the message names tvCreateTime.
                            id = R.id.tvCreateTime;
                            TextView tvCreateTime = rootView.findViewById(R.id.tvCreateTime);
                            if (tvCreateTime != null) {



                                id = R.id.tvGoodsName;
                                TextView tvGoodsName = rootView.findViewById(R.id.tvGoodsName);
                                if (tvGoodsName != null) {



                                    id = R.id.tvNumber;
                                    TextView tvNumber = rootView.findViewById(R.id.tvNumber);
                                    if (tvNumber != null) {



                                        id = R.id.tvOrderNo;
                                        TextView tvOrderNo = rootView.findViewById(R.id.tvOrderNo);
                                        if (tvOrderNo != null) {



                                            id = R.id.tvProductBarCode;
                                            TextView tvProductBarCode = rootView.findViewById(R.id.tvProductBarCode);
                                            if (tvProductBarCode != null) {



                                                id = R.id.tvShipperCompany;
                                                TextView tvShipperCompany = rootView.findViewById(R.id.tvShipperCompany);
                                                if (tvShipperCompany != null) {



                                                    id = R.id.tvSpec;
                                                    TextView tvSpec = rootView.findViewById(R.id.tvSpec);
                                                    if (tvSpec != null) {



                                                        id = R.id.tvState;
                                                        TextView tvState = rootView.findViewById(R.id.tvState);
                                                        if (tvState != null) {



                                                            // Required only for the check: the constructor
                                                            // receives this view and discards it.
                                                            id = R.id.tvVipWholesalePrice;
                                                            TextView tvVipWholesalePrice = rootView.findViewById(R.id.tvVipWholesalePrice);
                                                            if (tvVipWholesalePrice != null) {



                                                                // The last lookup; its success is the only route to
                                                                // the return.
                                                                id = R.id.vStateDot;
                                                                View vStateDot = rootView.findViewById(R.id.vStateDot);
                                                                if (vStateDot != null) {



                                                                    // The cast needs the root of the layout to be a
                                                                    // LinearLayout; any other root type throws
                                                                    // ClassCastException, even when all views were
                                                                    // found.
                                                                    return new StockIntransitMultipleGoodsItemBinding((LinearLayout) rootView, clDetail,
                                                                            ivGoodsCover, llGoodsCover, tvCheckLogistics, tvCreateTime,
                                                                            tvGoodsName, tvNumber, tvOrderNo, tvProductBarCode,
                                                                            tvShipperCompany, tvSpec, tvState, tvVipWholesalePrice,
                                                                            vStateDot);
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
        // getResourceName throws Resources.NotFoundException if the ID is not a known resource,
        // which would hide this message.
        String missingId = rootView.getResources().getResourceName(id);
        // The message names the resource, e.g. "Missing required view with ID: " followed by the
        // package, type and entry name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
