package com.lorneno.merchant.ui.servicecenter.warehouse

import android.content.Intent
import android.view.View
import app.ui.base.BaseTitlePage
import com.lorneno.merchant.R
import com.lorneno.merchant.databinding.WarehouseManagerActivityBinding

/**
 * Title page for the warehouse dashboard, backed by warehouse_manager_activity.
 */
class WareHouseManagerDelegate : BaseTitlePage() {
    // binds the first child of the content view once and keeps it in the page's binding cache
    private val viewBinding: WarehouseManagerActivityBinding by lazy {
        // The binding is bound once per page and reused from cachedBinding, so repeat access does
        // not bind the view again.
        var cached = cachedBinding as WarehouseManagerActivityBinding?
        if (cached == null) {
            cached = WarehouseManagerActivityBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as WarehouseManagerActivityBinding
            cachedBinding = cached
        }
        cached
    }

    /**
     * com.lorneno.merchant.databinding.WarehouseManagerActivityBinding binding
     */
    val binding: WarehouseManagerActivityBinding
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
