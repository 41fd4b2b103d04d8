package com.lorneno.merchant.ui.servicecenter.warehouse

import android.content.Intent
import android.view.View
import app.ui.base.BaseTitlePage
import com.lorneno.merchant.R
import app.ui.binding2.InventoryBinding

/**
 * Title page for the warehouse dashboard, backed by warehouse_manager_activity.
 */
class WareHouseManagerDelegate : BaseTitlePage() {
    // binds the first child of the content view once and keeps it in the page's binding cache
    private val viewBinding: InventoryBinding by lazy {
        // The binding is bound once per page and reused from pendingData, so repeat access does
        // not bind the view again.
        var cached = pendingData as InventoryBinding?
        if (cached == null) {
            cached = InventoryBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as InventoryBinding
            pendingData = cached
        }
        cached
    }

    /**
     * app.ui.binding2.InventoryBinding binding
     */
    val binding: InventoryBinding
        get() = viewBinding

    override fun getLayoutId(): Int {
        return R.layout.warehouse_manager_activity
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)

        // The title is set when the intent is handled, not when the layout is inflated.
        titleView.setText(R.string.service_center_warehouse_manager)
        showBottomLine()
    }
}
