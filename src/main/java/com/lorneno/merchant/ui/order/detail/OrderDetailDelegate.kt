/*
 * Sets up the order detail page: it names the content layout and, once the intent is handled, sets
 * the title and switches off both refresh and load-more. Its binding comes from pendingData, or is
 * bound once from the first child of contentView.
 */
package com.lorneno.merchant.ui.order.detail

import android.content.Intent
import android.view.View
import com.lorneno.merchant.R
import app.ui.base.BaseTitlePage
import app.ui.binding2.OrderDetailActivityBinding

class OrderDetailDelegate : BaseTitlePage() {
    // Reuses the binding cached on the delegate, binding the content view on first access
    val viewBinding: OrderDetailActivityBinding by lazy {
        // The nullable cast throws if pendingData holds an object of another type; only null leads
        // to a fresh bind.
        var binding = pendingData as OrderDetailActivityBinding?
        if (binding == null) {
            // Calls the static bind(View) by reflection with a null receiver, so the content
            // layout has to be in contentView before first access.
            binding = OrderDetailActivityBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as OrderDetailActivityBinding
            pendingData = binding
        }
        binding
    }

    override fun getContentLayoutId(): Int = R.layout.order_detail_activity

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        titleView.setText(R.string.order_detail_title)
        // This first use of viewBinding runs the lazy bind.
        viewBinding.refreshLayout.setEnableLoadMore(false)
        viewBinding.refreshLayout.setEnableRefresh(false)
    }
}
