/*
 * Binds a LinearLayout screen made of an app bar, a header subtree, a RecyclerView and a
 * SmartRefreshLayout; bind looks them up in that order, hands the header view to
 * StockInfoBinding.bind and keeps that nested binding instead of the raw header view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorneno.merchant.R;

public final class StockListBinding {

    public final LinearLayout root;

    public final StockInfoBinding layoutStockHeader;

    public final RecyclerView rv;

    public final SmartRefreshLayout smartRefreshLayout;

    public StockListBinding(LinearLayout root, AppBarLayout appBar, StockInfoBinding layoutStockHeader, RecyclerView rv, SmartRefreshLayout smartRefreshLayout) {
        this.root = root;
        this.layoutStockHeader = layoutStockHeader;
        this.rv = rv;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    public static StockListBinding bind(View view) {
        int i = R.id.app_bar;
        AppBarLayout appBar = (AppBarLayout) view.findViewById(R.id.app_bar);
        if (appBar != null) {
            i = R.id.layoutStockHeader;
            View layoutStockHeader = view.findViewById(R.id.layoutStockHeader);
            if (layoutStockHeader != null) {
                // The header is bound as soon as it is found, before rv and smartRefreshLayout are
                // looked up, so whatever StockInfoBinding.bind does with it happens ahead of those
                // two checks.
                StockInfoBinding bindingLayoutStockHeader = StockInfoBinding.bind(layoutStockHeader);
                i = R.id.rv;
                RecyclerView rv = (RecyclerView) view.findViewById(R.id.rv);
                if (rv != null) {
                    i = R.id.smartRefreshLayout;
                    SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.smartRefreshLayout);
                    if (smartRefreshLayout != null) {
                        // The root is cast only here, so a root that is not a LinearLayout fails
                        // with ClassCastException after all four lookups succeed.
                        return new StockListBinding((LinearLayout) view, appBar, bindingLayoutStockHeader, rv, smartRefreshLayout);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
