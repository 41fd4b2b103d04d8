/*
 * Binds a goods screen's search bar, type filter, price sort icons and type list under a
 * LinearLayout root. bind looks up sixteen ids in order inside a labelled block, recording each id
 * first so that a break can name the missing view. On success it passes all of them to the public
 * constructor, which keeps only the nine that callers read as final fields. Field names follow
 * roles rather than ids (etSearch becomes searchInput, vSearchGoods becomes searchLayout), so bind
 * and the constructor's parameter order together define which view each field holds.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorneno.merchant.R;

/**
 * Helper class for binding a view hierarchy from a view into a binding.
 */
public final class GoodsActivityBinding {
    /**
     * Filled from etSearch by bind.
     */
    @NonNull
    public final EditText searchInput;

    @NonNull
    public final ImageView priceDownIcon;

    @NonNull
    public final ImageView priceUpIcon;

    @NonNull
    public final ImageView typeIcon;

    @NonNull
    public final RecyclerView typeList;

    @NonNull
    public final TextView searchText;

    @NonNull
    public final TextView typeText;

    /**
     * Filled from vClearSearch and typed ImageView, so the view under that id must be an
     * ImageView.
     */
    @NonNull
    public final ImageView clearSearchIcon;

    /**
     * Filled from vSearchGoods, the last lookup in bind.
     */
    @NonNull
    public final LinearLayout searchLayout;

    /**
     * Nine of the sixteen views are kept; goodsListFragment, the filter and price rows,
     * priceLabel, backView and others are checked by bind() and then dropped.
     */
    public GoodsActivityBinding(@NonNull LinearLayout rootView, @NonNull EditText searchInput,
            @NonNull FrameLayout goodsListFragment, @NonNull ImageView priceDownIcon,
            @NonNull ImageView priceUpIcon, @NonNull ImageView typeIcon,
            @NonNull LinearLayout filterLayout, @NonNull LinearLayout priceLayout,
            @NonNull LinearLayout typeLayout, @NonNull RecyclerView typeList,
            @NonNull TextView priceLabel, @NonNull TextView searchText, @NonNull TextView typeText,
            @NonNull View backView, @NonNull ImageView clearSearchIcon,
            @NonNull LinearLayout searchLayout) {
        // Only assignments happen here. A direct caller passing null bypasses the checks bind
        // performs, despite the @NonNull annotations.
        this.searchInput = searchInput;
        this.priceDownIcon = priceDownIcon;
        this.priceUpIcon = priceUpIcon;
        this.typeIcon = typeIcon;
        this.typeList = typeList;
        this.searchText = searchText;
        this.typeText = typeText;
        this.clearSearchIcon = clearSearchIcon;
        this.searchLayout = searchLayout;
    }

    /**
     * The root is not checked by id. It is only cast at the end, and getResources on it supplies
     * the name for the error message.
     */
    @NonNull
    public static GoodsActivityBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id first, so a break leaves id on the first missing view for the
        // error message.
        missingId: {
            id = R.id.etSearch;
            EditText etSearch = rootView.findViewById(id);
            if (etSearch == null) {
                break missingId;
            }

            // flGoodsListFragment must exist for bind to succeed, yet the constructor discards it.
            id = R.id.flGoodsListFragment;
            FrameLayout flGoodsListFragment = rootView.findViewById(id);
            if (flGoodsListFragment == null) {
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

            // llFilter, llPrice and llType are all required and then dropped. Removing any of them
            // from the layout still makes bind throw.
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

            // rvType becomes typeList.
            id = R.id.rvType;
            RecyclerView rvType = rootView.findViewById(id);
            if (rvType == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvSearch;
            // tvPrice fills the priceLabel slot, tvSearch searchText and tvType typeText; the
            // constructor's names do not match the layout ids, so order here is what links them.
            TextView tvSearch = rootView.findViewById(id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.tvType;
            TextView tvType = rootView.findViewById(id);
            if (tvType == null) {
                break missingId;
            }

            id = R.id.vBack;
            // vBack is fetched as a plain View, so any view type with this id satisfies the check.
            View vBack = rootView.findViewById(id);
            if (vBack == null) {
                break missingId;
            }

            // Declared as ImageView, so the generic findViewById casts here and throws
            // ClassCastException if the view under vClearSearch is another type.
            id = R.id.vClearSearch;
            ImageView vClearSearch = rootView.findViewById(id);
            if (vClearSearch == null) {
                break missingId;
            }

            // vSearchGoods becomes searchLayout.
            id = R.id.vSearchGoods;
            LinearLayout vSearchGoods = rootView.findViewById(id);
            if (vSearchGoods == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout, even when every child
            // lookup succeeded.
            return new GoodsActivityBinding((LinearLayout) rootView, etSearch, flGoodsListFragment,
                    ivPriceDown, ivPriceUp, ivType, llFilter, llPrice, llType, rvType, tvPrice,
                    tvSearch, tvType, vBack, vClearSearch, vSearchGoods);
        }
        // Runs only after a break, naming the first missing view by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
