/*
 * Binds the VIP search screen. bind looks up the search input, the VIP list, the refresh layout,
 * the search and total-count text views and the clear icon, in that order, and throws with the
 * resource name of the first missing ID. On success the root is cast to LinearLayout, and the
 * constructor copies each found view into a public final field.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorneno.merchant.R;

public final class VipSearchBinding {
    /**
     * Bound from R.id.tvSearch. It is a TextView, not a Button.
     */
    public final TextView searchButton;

    /**
     * Bound from R.id.tvTotalVipNum.
     */
    public final TextView totalVipCount;

    public final EditText searchInput;

    /**
     * Bound from R.id.vClearSearch and typed as ImageView.
     */
    public final ImageView clearSearchIcon;

    public final SmartRefreshLayout refreshLayout;

    public final RecyclerView vipList;

    public VipSearchBinding(LinearLayout rootView, EditText etSearch, RecyclerView rvVipList, SmartRefreshLayout smartRefreshLayout, TextView search, TextView totalVipNum, ImageView vClearSearch) {
        this.searchInput = etSearch;
        this.vipList = rvVipList;
        this.refreshLayout = smartRefreshLayout;
        this.searchButton = search;
        this.totalVipCount = totalVipNum;
        this.clearSearchIcon = vClearSearch;
    }

    public static VipSearchBinding bind(View view) {
        // key records the ID being sought so the exception below can name it.
        int key = R.id.etSearch;
        EditText etSearch = ((EditText)view.findViewById(key));
        if (etSearch != null) {
            key = R.id.rvVipList;
            RecyclerView rvVipList = ((RecyclerView)view.findViewById(key));
            if (rvVipList != null) {
                key = R.id.smartRefreshLayout;
                SmartRefreshLayout smartRefreshLayout = ((SmartRefreshLayout)view.findViewById(key));
                if (smartRefreshLayout != null) {
                    key = R.id.tvSearch;
                    TextView search = ((TextView)view.findViewById(key));
                    if (search != null) {
                        key = R.id.tvTotalVipNum;
                        TextView totalVipNum = ((TextView)view.findViewById(key));
                        if (totalVipNum != null) {
                            key = R.id.vClearSearch;
                            ImageView vClearSearch = ((ImageView)view.findViewById(key));
                            if (vClearSearch != null)
                                return new VipSearchBinding((LinearLayout)view, etSearch, rvVipList, smartRefreshLayout, search, totalVipNum, vClearSearch);
                        }
                    }
                }
            }
        }
        // For example, with etSearch and rvVipList present but smartRefreshLayout absent, key is
        // R.id.smartRefreshLayout and the message names that resource.
        String missingId = view.getResources().getResourceName(key);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
