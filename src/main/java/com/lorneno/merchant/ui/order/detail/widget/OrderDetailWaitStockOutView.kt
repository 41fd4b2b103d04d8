/*
 * Attaches the order_detail_layout_state_wait_stock_out layout to a ViewController and exposes its
 * generated binding. That binding is bound by reflection from the controller's view, then stored
 * in extra for reuse.
 */
package com.lorneno.merchant.ui.order.detail.widget

import android.view.View
import app.fragment.host.BasePageDelegate
import app.fragment.host.ViewController
import com.lorneno.merchant.R
import app.ui.binding2.OrderDetailLayoutStateWaitStockOutBinding

class OrderDetailWaitStockOutView(
    appDelegate: BasePageDelegate,
    superIndex: Int
) : ViewController(
    appDelegate,
    superIndex
) {
    // Reuses the binding cached on the controller, binding its view on first access
    val viewBinding: OrderDetailLayoutStateWaitStockOutBinding by lazy {
        // The nullable cast throws if extra already holds another type; only null triggers
        // binding.
        var binding = extra as OrderDetailLayoutStateWaitStockOutBinding?
        if (binding == null) {
            // Static bind(View) is invoked with a null receiver; being lazy, it runs at most once
            // per controller.
            binding = OrderDetailLayoutStateWaitStockOutBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, view) as OrderDetailLayoutStateWaitStockOutBinding
            extra = binding
        }
        binding
    }

    override fun getLayoutId(): Int = R.layout.order_detail_layout_state_wait_stock_out
}
