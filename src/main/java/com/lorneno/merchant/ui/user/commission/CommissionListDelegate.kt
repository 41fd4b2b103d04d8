/*
 * Holds the commission list screen's views for CommissionListActivity: it sets the layout and
 * title, binds the inflated layout once, and builds the RecyclerView and its adapter on first use.
 * The activity reaches viewBinding and commissionListAdapter through this delegate, and the
 * refresh layout serves as presenterView.
 */
package com.lorneno.merchant.ui.user.commission

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.lorneno.merchant.R
import app.ui.base.BaseTitlePage
import android.app.Activity
import app.ui.binding2.CommissionListBinding
import app.order.online.OnlineOrderAdapter

class CommissionListDelegate : BaseTitlePage() {

    override fun getLayoutId(): Int {
        return R.layout.commission_list_activity
    }

    /**
     * Reading this forces the binding to be created if it does not exist yet.
     */
    override val presenterView: View?
        get() = viewBinding.refreshLayout

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        titleView.setText(R.string.user_commission)
    }

    val viewBinding: CommissionListBinding by lazy {
        // Binds the inflated layout once and keeps the binding on the delegate
        var cached = pendingData as CommissionListBinding?
        if (cached == null) {
            // The binding class's static bind method is called reflectively on the first child of
            // contentView, and pendingData is checked first so an existing binding is reused.
            cached = CommissionListBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as CommissionListBinding
            pendingData = cached
        }
        cached
    }

    /**
     * First access sets a vertical linear layout, adds a dp_10 divider in c_f5f5f5 with none after
     * the last row, then attaches the adapter and an item listener that ignores clicks; later
     * accesses return the same adapter without repeating this setup.
     */
    val commissionListAdapter by lazy {
        viewBinding.commissionList.layoutManager = LinearLayoutManager(getActivity<Activity>())
        RecyclerViewDivider.with(getActivity<Activity>())
            .size(resources2.getDimensionPixelSize(R.dimen.dp_10))
            .color(ContextCompat.getColor(context, R.color.c_f5f5f5))
            .hideLastDivider()
            .build()
            .addTo(viewBinding.commissionList)
        OnlineOrderAdapter(getActivity<Activity>()).apply {
            viewBinding.commissionList.adapter = this
            viewBinding.commissionList.addOnItemTouchListener(
                CommissionListItemListener()
            )
        }
    }
}
