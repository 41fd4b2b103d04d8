/*
 * Resolves eleven child views under a LinearLayout root and exposes the root plus nine of those
 * views as final fields. The views are an app bar, a button, a checkbox, a price row, a list, a
 * refresh layout, several text views and a linear strip. bind looks the IDs up in a fixed order
 * and returns an instance only when every one is found. The first absent ID ends the search and is
 * reported in a NullPointerException. The constructor simply copies what bind hands it.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorneno.merchant.R;

public final class CartPageBinding {
    /**
     * The same object that was passed to bind, cast to LinearLayout. Keeping it gives callers the
     * whole layout, not just its children.
     */
    public final LinearLayout rootView;
    public final Button btnDone;
    public final CheckBox cbAll;
    public final ConstraintLayout clTotalPrice;
    public final RecyclerView rv;
    public final SmartRefreshLayout smartRefreshLayout;
    public final TextView tvTotalNumber;
    public final TextView tvTotalPrice;
    public final TextView tvTotalVipDiscount;
    public final LinearLayout vBuyVip;

    /**
     * Stores references without null checks; bind is the path that ensures each argument was
     * found.
     */
    public CartPageBinding(
            LinearLayout rootView,
            AppBarLayout appBar,
            Button btnDone,
            CheckBox cbAll,
            ConstraintLayout clTotalPrice,
            RecyclerView rv,
            SmartRefreshLayout smartRefreshLayout,
            TextView tvTotalNumber,
            TextView tvTotalPrice,
            TextView tvTotalPriceLabel,
            TextView tvTotalVipDiscount,
            LinearLayout vBuyVip) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.cbAll = cbAll;
        this.clTotalPrice = clTotalPrice;
        this.rv = rv;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tvTotalNumber = tvTotalNumber;
        this.tvTotalPrice = tvTotalPrice;
        this.tvTotalVipDiscount = tvTotalVipDiscount;
        this.vBuyVip = vBuyVip;
    }

    public static CartPageBinding bind(View rootView) {
        // id holds the last looked-up view, so on failure it names the missing one.
        int id;
        missingId:
        {
            // The lookup order decides which ID gets reported. If both app_bar and rv were absent,
            // the message names app_bar, because the search stops at the first failure.
            id = R.id.app_bar;
            AppBarLayout appBar = rootView.findViewById(id);
            if (appBar != null) {
                id = R.id.btnDone;
                Button btnDone = rootView.findViewById(id);
                if (btnDone != null) {
                    id = R.id.cbAll;
                    CheckBox cbAll = rootView.findViewById(id);
                    if (cbAll != null) {
                        id = R.id.clTotalPrice;
                        ConstraintLayout clTotalPrice = rootView.findViewById(id);
                        if (clTotalPrice != null) {
                            id = R.id.rv;
                            RecyclerView rv = rootView.findViewById(id);
                            if (rv != null) {
                                id = R.id.smartRefreshLayout;
                                SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
                                if (smartRefreshLayout != null) {
                                    id = R.id.tvTotalNumber;
                                    TextView tvTotalNumber = rootView.findViewById(id);
                                    if (tvTotalNumber != null) {
                                        id = R.id.tvTotalPrice;
                                        TextView tvTotalPrice = rootView.findViewById(id);
                                        if (tvTotalPrice != null) {
                                            id = R.id.tvTotalPriceLabel;
                                            TextView tvTotalPriceLabel = rootView.findViewById(id);
                                            if (tvTotalPriceLabel != null) {
                                                id = R.id.tvTotalVipDiscount;
                                                TextView tvTotalVipDiscount = rootView.findViewById(id);
                                                if (tvTotalVipDiscount != null) {
                                                    id = R.id.vBuyVip;
                                                    LinearLayout vBuyVip = rootView.findViewById(id);
                                                    if (vBuyVip != null) {
                                                        // The root is cast only here, after all eleven
                                                        // lookups. A root that is not a LinearLayout but has
                                                        // every ID throws a ClassCastException, not the
                                                        // missing-view error.
                                                        return new CartPageBinding((LinearLayout) rootView, appBar, btnDone, cbAll,
                                                                clTotalPrice, rv, smartRefreshLayout, tvTotalNumber, tvTotalPrice,
                                                                tvTotalPriceLabel, tvTotalVipDiscount, vBuyVip);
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
            // Every failed null check ends at this break. It exits the labelled block with id
            // still set to the ID just searched, for example R.id.cbAll if the checkbox was
            // missing.
            break missingId;
        }
        // The label and this local variable share the name missingId. Java keeps labels in a
        // separate namespace, so the two do not clash.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
