/*
 * Finds the banner, two side-by-side lists and the refresh container inside an inflated layout and
 * keeps them as final fields, so callers can reach them without repeating the lookups. The static
 * bind method searches the given root in a fixed order and stops at the first ID that returns
 * null. It then throws with that ID's resource name. Only when all four views are found does it
 * call the constructor and return a binding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorneno.merchant.R;
import com.lorneno.merchant.ui.common.banner.BaseBanner;

public final class BannerSplitBinding {
    public final BaseBanner banner;
    public final RecyclerView rvLeft;
    public final RecyclerView rvRight;
    public final SmartRefreshLayout smartRefreshLayout;

    public BannerSplitBinding(LinearLayout linearLayout, BaseBanner banner, RecyclerView recyclerView, RecyclerView recyclerView2, SmartRefreshLayout smartRefreshLayout) {
        this.banner = banner;
        this.rvLeft = recyclerView;
        this.rvRight = recyclerView2;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    /**
     * Before each search, i is set to the ID being looked up, so the error names the first view
     * that is absent. For example, if banner is found but rvLeft is not, the message names rvLeft.
     */
    public static BannerSplitBinding bind(View view) {
        int i = R.id.banner;
        BaseBanner baseBanner = (BaseBanner) view.findViewById(R.id.banner);
        if (baseBanner != null) {
            i = R.id.rvLeft;
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rvLeft);
            if (recyclerView != null) {
                i = R.id.rvRight;
                RecyclerView recyclerView2 = (RecyclerView) view.findViewById(R.id.rvRight);
                if (recyclerView2 != null) {
                    i = R.id.smartRefreshLayout;
                    SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.smartRefreshLayout);
                    if (smartRefreshLayout != null) {
                        // The root is cast only after all four lookups succeed, so a root that is
                        // not a LinearLayout throws ClassCastException here rather than the
                        // missing-view error.
                        return new BannerSplitBinding((LinearLayout) view, baseBanner, recyclerView, recyclerView2, smartRefreshLayout);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
