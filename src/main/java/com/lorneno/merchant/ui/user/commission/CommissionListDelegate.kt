package com.lorneno.merchant.ui.user.commission

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.lorneno.merchant.R
import app.ui.base.BaseTitlePage
import com.lorneno.merchant.databinding.CommissionListActivityBinding
import app.order.online.OnlineOrderAdapter

class CommissionListDelegate : BaseTitlePage() {

    override fun getLayoutId(): Int {
        return R.layout.commission_list_activity
    }

    override fun getPresenterView(): View {
        return viewBinding.smartRefreshLayout
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        titleView.setText(R.string.user_commission)
    }

    /**
     * Reuses a binding already stored on the page; otherwise binds the first child of the content
     * view, so the layout root must be that child.
     */
    val viewBinding: CommissionListActivityBinding by lazy {
        // Binds the inflated layout once and keeps the binding on the delegate
        var cached = binding as CommissionListActivityBinding?
        if (cached == null) {
            cached = CommissionListActivityBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as CommissionListActivityBinding
            binding = cached
        }
        cached
    }

    /**
     * Setting up the layout manager, divider and touch listener inside this lazy block keeps them
     * from being added twice.
     */
    val commissionListAdapter by lazy {
        viewBinding.rvOrderList.layoutManager = LinearLayoutManager(activity)
        RecyclerViewDivider.with(activity)
            .size(resources.getDimensionPixelSize(R.dimen.dp_10))
            .color(ContextCompat.getColor(activity, R.color.c_f5f5f5))
            .hideLastDivider()
            .build()
            .addTo(viewBinding.rvOrderList)
        OnlineOrderAdapter(activity).apply {
            viewBinding.rvOrderList.adapter = this
            viewBinding.rvOrderList.addOnItemTouchListener(
                CommissionListItemListener()
            )
        }
    }
}
