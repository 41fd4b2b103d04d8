/*
 * Gives typed access to a LinearLayout root's banner, left panel and list, filter and type panels
 * with their lists, price icons and refresh layout. bind checks twenty-three child ids in a fixed
 * order against the given root and breaks out at the first one not found. It then throws a
 * NullPointerException carrying that id's resource name. When all ids are present, it casts the
 * root and hands every view to the constructor, which stores fourteen of them in final fields.
 * Callers read those fields after bind returns; nothing here reassigns them.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorneno.merchant.R;
import com.lorneno.merchant.ui.common.banner.BaseBanner;
import com.lorneno.merchant.widget.MaxHeightRecyclerView;

/**
 * Helper class for binding a view hierarchy from a view into a binding.
 */
public final class GoodsListBinding4 {
    /**
     * Holds the view under R.id.banner, typed as the app's BaseBanner, so callers reach it without
     * a cast.
     */
    @NonNull
    public final BaseBanner banner;

    /**
     * Holds the FrameLayout found under R.id.flLeft.
     */
    @NonNull
    public final FrameLayout leftPanel;

    /**
     * Holds the ImageView found under R.id.ivFilter; the matching text is filterText, and the
     * panel is filterLayout.
     */
    @NonNull
    public final ImageView filterIcon;

    /**
     * Bound from R.id.ivPriceDown; the view under R.id.ivPriceUp is kept separately in the next
     * field.
     */
    @NonNull
    public final ImageView priceDownIcon;

    @NonNull
    public final ImageView priceUpIcon;

    /**
     * Holds the ImageView found under R.id.ivType.
     */
    @NonNull
    public final ImageView typeIcon;

    /**
     * Holds R.id.layoutFilter, a different view from the R.id.llFilter LinearLayout that bind also
     * requires.
     */
    @NonNull
    public final LinearLayout filterLayout;

    @NonNull
    public final LinearLayout typeLayout;

    /**
     * Typed as MaxHeightRecyclerView. findViewById takes its type from the variable it is assigned
     * to, so a plain RecyclerView under R.id.rvFilter fails with ClassCastException in bind.
     */
    @NonNull
    public final MaxHeightRecyclerView filterList;

    /**
     * Holds the RecyclerView found under R.id.rvLeft, typed as a plain RecyclerView, unlike the
     * two filter-panel lists.
     */
    @NonNull
    public final RecyclerView leftList;

    @NonNull
    public final MaxHeightRecyclerView typeList;

    /**
     * Holds the view under R.id.smartRefreshLayout, typed as the SmartRefreshLayout library's
     * layout.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Holds the TextView found under R.id.tvFilter.
     */
    @NonNull
    public final TextView filterText;

    /**
     * Holds the view found under R.id.tvType, because bind passes tvType in this parameter's
     * position; the R.id.tvPrice view goes to the priceLabel parameter.
     */
    @NonNull
    public final TextView priceText;

    /**
     * Takes every view bind found, in bind's lookup order, and assigns fourteen of them to fields;
     * it makes no null or type checks itself.
     */
    public GoodsListBinding4(@NonNull LinearLayout rootView, @NonNull BaseBanner banner,
            @NonNull FrameLayout leftPanel, @NonNull FrameLayout goodsListFragment,
            @NonNull ImageView filterIcon, @NonNull ImageView priceDownIcon,
            @NonNull ImageView priceUpIcon, @NonNull ImageView typeIcon,
            @NonNull LinearLayout filterLayout, @NonNull LinearLayout typeLayout,
            @NonNull LinearLayout llFilter, @NonNull LinearLayout llPrice,
            @NonNull LinearLayout llType, @NonNull MaxHeightRecyclerView filterList,
            @NonNull RecyclerView leftList, @NonNull MaxHeightRecyclerView typeList,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView filterText,
            @NonNull TextView filterConfirmText, @NonNull TextView filterResetText,
            @NonNull TextView priceLabel, @NonNull TextView priceText,
            @NonNull TextView typeConfirmText, @NonNull TextView typeResetText) {
        this.banner = banner;
        this.leftPanel = leftPanel;
        this.filterIcon = filterIcon;
        this.priceDownIcon = priceDownIcon;
        this.priceUpIcon = priceUpIcon;
        this.typeIcon = typeIcon;
        this.filterLayout = filterLayout;
        this.typeLayout = typeLayout;
        this.filterList = filterList;
        this.leftList = leftList;
        this.typeList = typeList;
        this.refreshLayout = refreshLayout;
        this.filterText = filterText;
        this.priceText = priceText;
    }

    @NonNull
    public static GoodsListBinding4 bind(@NonNull View rootView) {
        // Kept outside the labeled block so that after a break it names the lookup that failed.
        int id;
        // Steps run top to bottom, and each breaks on null. If both banner and tvTypeReset are
        // missing, only banner is reported, because it is checked first.
        missingId: {
            id = R.id.banner;
            BaseBanner banner = rootView.findViewById(id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.flLeft;
            FrameLayout flLeft = rootView.findViewById(id);
            if (flLeft == null) {
                break missingId;
            }

            // goodsListFragment is checked like every other id, so a layout without it fails here
            // even though no field holds it.
            id = R.id.goodsListFragment;
            FrameLayout goodsListFragment = rootView.findViewById(id);
            if (goodsListFragment == null) {
                break missingId;
            }

            id = R.id.ivFilter;
            ImageView ivFilter = rootView.findViewById(id);
            if (ivFilter == null) {
                break missingId;
            }

            id = R.id.ivPriceDown;
            ImageView ivPriceDown = rootView.findViewById(id);
            if (ivPriceDown == null) {
                break missingId;
            }

            id = R.id.ivPriceUp;
            ImageView ivPriceUp = rootView.findViewById(id);
            if (ivPriceUp == null) {
                break missingId;
            }

            id = R.id.ivType;
            ImageView ivType = rootView.findViewById(id);
            if (ivType == null) {
                break missingId;
            }

            id = R.id.layoutFilter;
            LinearLayout layoutFilter = rootView.findViewById(id);
            if (layoutFilter == null) {
                break missingId;
            }

            id = R.id.layoutType;
            LinearLayout layoutType = rootView.findViewById(id);
            if (layoutType == null) {
                break missingId;
            }

            id = R.id.llFilter;
            LinearLayout llFilter = rootView.findViewById(id);
            if (llFilter == null) {
                break missingId;
            }

            id = R.id.llPrice;
            LinearLayout llPrice = rootView.findViewById(id);
            if (llPrice == null) {
                break missingId;
            }

            id = R.id.llType;
            LinearLayout llType = rootView.findViewById(id);
            if (llType == null) {
                break missingId;
            }

            // This lookup and R.id.rvType throw ClassCastException rather than reaching the null
            // check if the layout puts a different view class under the id.
            id = R.id.rvFilter;
            MaxHeightRecyclerView rvFilter = rootView.findViewById(id);
            if (rvFilter == null) {
                break missingId;
            }

            id = R.id.rvLeft;
            RecyclerView rvLeft = rootView.findViewById(id);
            if (rvLeft == null) {
                break missingId;
            }

            id = R.id.rvType;
            MaxHeightRecyclerView rvType = rootView.findViewById(id);
            if (rvType == null) {
                break missingId;
            }

            id = R.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tvFilter;
            TextView tvFilter = rootView.findViewById(id);
            if (tvFilter == null) {
                break missingId;
            }

            id = R.id.tvFilterConfirm;
            TextView tvFilterConfirm = rootView.findViewById(id);
            if (tvFilterConfirm == null) {
                break missingId;
            }

            id = R.id.tvFilterReset;
            TextView tvFilterReset = rootView.findViewById(id);
            if (tvFilterReset == null) {
                break missingId;
            }

            // tvPrice is checked before tvType; in the constructor call, tvType lands in the
            // priceText field.
            id = R.id.tvPrice;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvType;
            TextView tvType = rootView.findViewById(id);
            if (tvType == null) {
                break missingId;
            }

            id = R.id.tvTypeConfirm;
            TextView tvTypeConfirm = rootView.findViewById(id);
            if (tvTypeConfirm == null) {
                break missingId;
            }

            id = R.id.tvTypeReset;
            TextView tvTypeReset = rootView.findViewById(id);
            if (tvTypeReset == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout; any other root type throws
            // ClassCastException after every child lookup has succeeded.
            return new GoodsListBinding4((LinearLayout) rootView, banner, flLeft, goodsListFragment,
                    ivFilter, ivPriceDown, ivPriceUp, ivType, layoutFilter, layoutType, llFilter,
                    llPrice, llType, rvFilter, rvLeft, rvType, smartRefreshLayout, tvFilter,
                    tvFilterConfirm, tvFilterReset, tvPrice, tvType, tvTypeConfirm, tvTypeReset);
        }
        // The id left from the failed step is turned into its package:type/entry name, so the
        // message points at the exact layout entry to restore.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
