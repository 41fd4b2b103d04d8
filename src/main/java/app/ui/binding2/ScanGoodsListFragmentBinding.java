/*
 * Gathers the views of a list screen with refresh, select-all, scan and order-type controls once
 * its layout has been inflated elsewhere. bind walks a fixed chain of findViewById calls, keeping
 * the ID currently being tried in one local so a single throw after the chain reports whichever
 * lookup failed. Only when all ten children are found does it cast the root and call the public
 * constructor, which copies the kept references into final fields. The constructor checks nothing
 * itself, so only objects built through bind are known to hold non-null views.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorneno.merchant.R;

/**
 * Holds the views of an order filter layout whose root is a LinearLayout. Only some views looked
 * up in bind are kept as fields.
 */
public final class ScanGoodsListFragmentBinding {
    /**
     * The view passed to bind, stored here under the name rootView although the constructor
     * parameter is called linearLayout.
     */
    public final LinearLayout rootView;
    /**
     * btnClear and btnConfirm are declared on one line but are separate views, found under their
     * own IDs in bind.
     */
    public final Button btnClear, btnConfirm;
    public final CheckBox cbAll, cbOrderType;
    public final RecyclerView rv;
    public final SmartRefreshLayout smartRefreshLayout;
    public final TextView tvChecked, tvOrderType;

    /**
     * btnScan and llOrderType are accepted but not stored, so callers cannot reach them through
     * this object.
     */
    public ScanGoodsListFragmentBinding(LinearLayout linearLayout, Button btnClear, Button btnConfirm, Button btnScan, CheckBox cbAll, CheckBox cbOrderType, LinearLayout llOrderType, RecyclerView rv, SmartRefreshLayout smartRefreshLayout, TextView tvChecked, TextView tvOrderType) {
        // Each field is assigned from the parameter of the same position, so changing the
        // parameter order also requires changing the call in bind.
        this.rootView = linearLayout;
        this.btnClear = btnClear;
        this.btnConfirm = btnConfirm;
        this.cbAll = cbAll;
        this.cbOrderType = cbOrderType;
        this.rv = rv;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tvChecked = tvChecked;
        this.tvOrderType = tvOrderType;
    }

    /**
     * Looks up every child by ID and fails on the first one missing. The root is cast to
     * LinearLayout, so a root of any other type throws ClassCastException.
     */
    public static ScanGoodsListFragmentBinding bind(View view) {
        // id always names the view being looked up, so the exception below reports the one that
        // was not found.
        int id = R.id.btnClear;
        // Each later lookup sits inside the success branch of the one before, so the first null
        // ends the nesting and falls through to the single throw below.
        Button btnClear = view.findViewById(R.id.btnClear);
        if (btnClear != null) {
            id = R.id.btnConfirm;
            Button btnConfirm = view.findViewById(R.id.btnConfirm);
            if (btnConfirm != null) {
                id = R.id.btnScan;
                Button btnScan = view.findViewById(R.id.btnScan);
                // btnScan must be present for binding to succeed even though no field keeps it.
                if (btnScan != null) {
                    id = R.id.cbAll;
                    CheckBox cbAll = view.findViewById(R.id.cbAll);
                    if (cbAll != null) {
                        id = R.id.cbOrderType;
                        CheckBox cbOrderType = view.findViewById(R.id.cbOrderType);
                        if (cbOrderType != null) {
                            id = R.id.llOrderType;
                            LinearLayout llOrderType = view.findViewById(R.id.llOrderType);
                            if (llOrderType != null) {
                                id = R.id.rv;
                                RecyclerView rv = view.findViewById(R.id.rv);
                                if (rv != null) {
                                    id = R.id.smartRefreshLayout;
                                    // The refresh container is found by ID like any other child;
                                    // it is not the root, which must still be the LinearLayout
                                    // cast below.
                                    SmartRefreshLayout smartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
                                    if (smartRefreshLayout != null) {
                                        id = R.id.tvChecked;
                                        TextView tvChecked = view.findViewById(R.id.tvChecked);
                                        if (tvChecked != null) {
                                            id = R.id.tvOrderType;
                                            TextView tvOrderType = view.findViewById(R.id.tvOrderType);
                                            if (tvOrderType != null) {
                                                // The cast happens only here, so when a child is
                                                // missing and the root is also of the wrong type,
                                                // the NullPointerException is what callers see.
                                                return new ScanGoodsListFragmentBinding((LinearLayout) view, btnClear, btnConfirm, btnScan, cbAll, cbOrderType, llOrderType, rv, smartRefreshLayout, tvChecked, tvOrderType);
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
        // Reached only when a lookup returned null. getResourceName turns the numeric ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
