/*
 * Binds the goods-printing screen. bind requires the app bar, the add-goods and print-code
 * buttons, the select-all check box, the list, a SmartRefreshLayout and three text views, each
 * looked up under the root in that order. The first absent view ends the lookups, and its resource
 * name goes into a NullPointerException. Otherwise the root is cast to LinearLayout and the
 * constructor stores it as rootLayout, together with the print button, check box, list, refresh
 * layout and text views.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorneno.merchant.R;

public final class GoodsPrintBinding {
    public final CheckBox checkAllBox;

    public final RecyclerView recyclerView;

    public final LinearLayout rootLayout;

    /**
     * Bound from R.id.smartRefreshLayout as found, with no header, footer or listener set here.
     */
    public final SmartRefreshLayout refreshLayout;

    public final Button printCodeButton;

    /**
     * Bound from R.id.tvChecked.
     */
    public final TextView checkedCount;

    /**
     * Bound from R.id.tvPrintState. The constructor parameter for it is printStateText.
     */
    public final TextView printState;

    public final TextView totalNumber;

    public GoodsPrintBinding(LinearLayout rootView, AppBarLayout appBar, Button addGoodsButton, Button printCodeButton, CheckBox checkAllBox, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView checkedCount, TextView printStateText, TextView totalNumber) {
        // rootLayout is the same root view that bind received, after the cast in bind.
        this.rootLayout = rootView;
        this.printCodeButton = printCodeButton;
        this.checkAllBox = checkAllBox;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.checkedCount = checkedCount;
        this.printState = printStateText;
        this.totalNumber = totalNumber;
    }

    public static GoodsPrintBinding bind(View rootView) {
        // id names the view currently sought, so after a null it identifies the missing one.
        int id = R.id.app_bar;
        AppBarLayout appBar = ((AppBarLayout)rootView.findViewById(id));
        if (appBar != null) {
            id = R.id.btnAddGoods;
            Button addGoodsButton = ((Button)rootView.findViewById(id));
            if (addGoodsButton != null) {
                id = R.id.btnPrintCode;
                Button printCodeButton = ((Button)rootView.findViewById(id));
                if (printCodeButton != null) {
                    id = R.id.cbAll;
                    CheckBox checkAllBox = ((CheckBox)rootView.findViewById(id));
                    if (checkAllBox != null) {
                        id = R.id.rv;
                        RecyclerView recyclerView = ((RecyclerView)rootView.findViewById(id));
                        if (recyclerView != null) {
                            id = R.id.smartRefreshLayout;
                            SmartRefreshLayout refreshLayout = ((SmartRefreshLayout)rootView.findViewById(id));
                            if (refreshLayout != null) {
                                id = R.id.tvChecked;
                                TextView checkedCount = ((TextView)rootView.findViewById(id));
                                if (checkedCount != null) {
                                    id = R.id.tvPrintState;
                                    TextView printState = ((TextView)rootView.findViewById(id));
                                    if (printState != null) {
                                        id = R.id.tvTotalNumber;
                                        TextView totalNumber = ((TextView)rootView.findViewById(id));
                                        if (totalNumber != null)
                                            return new GoodsPrintBinding((LinearLayout)rootView, appBar, addGoodsButton, printCodeButton, checkAllBox, recyclerView, refreshLayout, checkedCount, printState, totalNumber);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the app bar, both buttons and the check box exist but R.id.rv does not,
        // id is R.id.rv and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
