/*
 * Builds a binding for a LinearLayout root by finding 23 child views under their resource IDs.
 * Among them are a BaseBanner, a SmartRefreshLayout, three lists and several image, text and
 * layout views for the filter, type and price controls. bind looks the IDs up one after another
 * and throws, naming the first ID that yields no view; if all are found, it casts the root and
 * hands every view to the constructor. Only 14 of the 23 are kept as public final fields, yet bind
 * demands all 23, so a layout change must keep every checked ID.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorneno.merchant.R;
import com.lorneno.merchant.ui.common.banner.BaseBanner;
import com.lorneno.merchant.widget.MaxHeightRecyclerView;

public final class GoodsListBinding2 {

    /**
     * Cast to BaseBanner in bind. Its ID is checked first, so when it is absent no other lookup
     * runs.
     */
    public final BaseBanner banner;

    /**
     * FrameLayout under flLeft, checked second. goodsListFragment, a second FrameLayout checked
     * right after it, has no field here.
     */
    public final FrameLayout flLeft;

    public final ImageView ivFilter;

    /**
     * ivPriceDown and ivPriceUp are separate required ImageViews looked up in that order, so a
     * layout with just one of them still fails the bind.
     */
    public final ImageView ivPriceDown;

    public final ImageView ivPriceUp;

    public final ImageView ivType;

    /**
     * layoutFilter and layoutType are different IDs from llFilter and llType. bind requires all
     * four LinearLayouts, but only these two become fields.
     */
    public final LinearLayout layoutFilter;

    public final LinearLayout layoutType;

    /**
     * Declared as MaxHeightRecyclerView, as is rvType, while rvLeft is a plain RecyclerView. bind
     * casts each view to its field type, so swapping the classes in the layout throws
     * ClassCastException.
     */
    public final MaxHeightRecyclerView rvFilter;

    public final RecyclerView rvLeft;

    public final MaxHeightRecyclerView rvType;

    /**
     * Cast to the SmartRefreshLayout class imported from the refresh library, and checked after
     * the three lists.
     */
    public final SmartRefreshLayout smartRefreshLayout;

    public final TextView tvFilter;

    /**
     * tvType is the fifth of the seven TextViews that bind checks. The confirm, reset and price
     * texts around it are required but not kept.
     */
    public final TextView tvType;

    /**
     * Arguments are positional. The parameters include seven TextViews, four ImageViews and five
     * LinearLayouts besides the root, so a swapped pair of the same type would still compile and
     * bind the wrong view. Only the parameters named like a field are assigned.
     */
    public GoodsListBinding2(LinearLayout root, BaseBanner banner, FrameLayout flLeft, FrameLayout goodsListFragment, ImageView ivFilter, ImageView ivPriceDown, ImageView ivPriceUp, ImageView ivType, LinearLayout layoutFilter, LinearLayout layoutType, LinearLayout llFilter, LinearLayout llPrice, LinearLayout llType, MaxHeightRecyclerView rvFilter, RecyclerView rvLeft, MaxHeightRecyclerView rvType, SmartRefreshLayout smartRefreshLayout, TextView tvFilter, TextView tvFilterConfirm, TextView tvFilterReset, TextView tvPrice, TextView tvType, TextView tvTypeConfirm, TextView tvTypeReset) {
        this.banner = banner;
        this.flLeft = flLeft;
        this.ivFilter = ivFilter;
        this.ivPriceDown = ivPriceDown;
        this.ivPriceUp = ivPriceUp;
        this.ivType = ivType;
        this.layoutFilter = layoutFilter;
        this.layoutType = layoutType;
        this.rvFilter = rvFilter;
        this.rvLeft = rvLeft;
        this.rvType = rvType;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tvFilter = tvFilter;
        this.tvType = tvType;
    }


    /**
     * Resolves each ID against view and its descendants, in the order the constructor takes them.
     * A view of the wrong class under an ID throws ClassCastException at its cast, rather than the
     * NullPointerException below.
     */
    public static GoodsListBinding2 bind(View view) {
        int id;
        // Each failed null check falls out of this block to the throw, with id left at the ID just
        // tried.
        missingId:
        {
            id = R.id.banner;
            BaseBanner banner = (BaseBanner) view.findViewById(id);
            if (banner != null) {
                id = R.id.flLeft;
                FrameLayout flLeft = (FrameLayout) view.findViewById(id);
                if (flLeft != null) {
                    // goodsListFragment must be present for bind to succeed, even though the
                    // binding has no field for it.
                    id = R.id.goodsListFragment;
                    FrameLayout goodsListFragment = (FrameLayout) view.findViewById(id);
                    if (goodsListFragment != null) {
                        id = R.id.ivFilter;
                        ImageView ivFilter = (ImageView) view.findViewById(id);
                        if (ivFilter != null) {
                            id = R.id.ivPriceDown;
                            ImageView ivPriceDown = (ImageView) view.findViewById(id);
                            if (ivPriceDown != null) {
                                id = R.id.ivPriceUp;
                                ImageView ivPriceUp = (ImageView) view.findViewById(id);
                                if (ivPriceUp != null) {
                                    id = R.id.ivType;
                                    ImageView ivType = (ImageView) view.findViewById(id);
                                    if (ivType != null) {
                                        id = R.id.layoutFilter;
                                        LinearLayout layoutFilter = (LinearLayout) view.findViewById(id);
                                        if (layoutFilter != null) {
                                            id = R.id.layoutType;
                                            LinearLayout layoutType = (LinearLayout) view.findViewById(id);
                                            if (layoutType != null) {
                                                // llFilter, llPrice and llType are checked here in a
                                                // row; like goodsListFragment, they are required but
                                                // not exposed.
                                                id = R.id.llFilter;
                                                LinearLayout llFilter = (LinearLayout) view.findViewById(id);
                                                if (llFilter != null) {
                                                    id = R.id.llPrice;
                                                    LinearLayout llPrice = (LinearLayout) view.findViewById(id);
                                                    if (llPrice != null) {
                                                        id = R.id.llType;
                                                        LinearLayout llType = (LinearLayout) view.findViewById(id);
                                                        if (llType != null) {
                                                            id = R.id.rvFilter;
                                                            MaxHeightRecyclerView rvFilter = (MaxHeightRecyclerView) view.findViewById(id);
                                                            if (rvFilter != null) {
                                                                id = R.id.rvLeft;
                                                                // rvLeft is cast to plain RecyclerView, so any
                                                                // RecyclerView subclass under this ID is accepted.
                                                                RecyclerView rvLeft = (RecyclerView) view.findViewById(id);
                                                                if (rvLeft != null) {
                                                                    id = R.id.rvType;
                                                                    MaxHeightRecyclerView rvType = (MaxHeightRecyclerView) view.findViewById(id);
                                                                    if (rvType != null) {
                                                                        // smartRefreshLayout is the sixteenth ID. Any
                                                                        // failure before it means the refresh layout was
                                                                        // never looked up.
                                                                        id = R.id.smartRefreshLayout;
                                                                        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) view.findViewById(id);
                                                                        if (smartRefreshLayout != null) {
                                                                            id = R.id.tvFilter;
                                                                            TextView tvFilter = (TextView) view.findViewById(id);
                                                                            if (tvFilter != null) {
                                                                                // From here on, the confirm and reset texts of both
                                                                                // panels and tvPrice are required, though none of
                                                                                // them is a field.
                                                                                id = R.id.tvFilterConfirm;
                                                                                TextView tvFilterConfirm = (TextView) view.findViewById(id);
                                                                                if (tvFilterConfirm != null) {
                                                                                    id = R.id.tvFilterReset;
                                                                                    TextView tvFilterReset = (TextView) view.findViewById(id);
                                                                                    if (tvFilterReset != null) {
                                                                                        id = R.id.tvPrice;
                                                                                        TextView tvPrice = (TextView) view.findViewById(id);
                                                                                        if (tvPrice != null) {
                                                                                            id = R.id.tvType;
                                                                                            TextView tvType = (TextView) view.findViewById(id);
                                                                                            if (tvType != null) {
                                                                                                id = R.id.tvTypeConfirm;
                                                                                                TextView tvTypeConfirm = (TextView) view.findViewById(id);
                                                                                                if (tvTypeConfirm != null) {
                                                                                                    id = R.id.tvTypeReset;
                                                                                                    TextView tvTypeReset = (TextView) view.findViewById(id);
                                                                                                    if (tvTypeReset != null) {
                                                                                                        // The root cast comes after all 23 lookups, so a
                                                                                                        // root that is not a LinearLayout fails only once
                                                                                                        // every child was found.
                                                                                                        return new GoodsListBinding2((LinearLayout) view, banner, flLeft, goodsListFragment, ivFilter, ivPriceDown, ivPriceUp, ivType, layoutFilter, layoutType, llFilter, llPrice, llType, rvFilter, rvLeft, rvType, smartRefreshLayout, tvFilter, tvFilterConfirm, tvFilterReset, tvPrice, tvType, tvTypeConfirm, tvTypeReset);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, with llPrice missing, ten lookups succeed first and id here is
        // R.id.llPrice, so the message names that entry.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
