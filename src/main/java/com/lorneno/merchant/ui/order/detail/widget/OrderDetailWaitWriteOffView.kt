/*
 * Supplies a layout resource to ViewController and exposes a binding for it that is created lazily
 * and stored in the controller's extra field, so a binding already held there is reused rather
 * than bound again.
 */
package com.lorneno.merchant.ui.order.detail.widget

import android.view.View
import com.lorneno.merchant.R
import app.ui.binding2.OrderDetailLayoutStateWaitWriteOffBinding
import app.fragment.host.BasePageDelegate
import app.fragment.host.ViewController

class OrderDetailWaitWriteOffView(
    appDelegate: BasePageDelegate,
    viewId: Int
) : ViewController(appDelegate, viewId) {
    // Binds to the controller's view through the generated static bind(View), reusing a cached binding if present
    val viewBinding: OrderDetailLayoutStateWaitWriteOffBinding by lazy {
        // The cast is to a nullable type, so an empty extra gives null and leads to a new bind; a
        // non-null extra of another type would throw ClassCastException.
        var binding = extra as OrderDetailLayoutStateWaitWriteOffBinding?
        if (binding == null) {
            binding = OrderDetailLayoutStateWaitWriteOffBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, view) as OrderDetailLayoutStateWaitWriteOffBinding
            // Storing the binding lets later readers of extra share this one instance.
            extra = binding
        }
        binding
    }

    override fun getLayoutId(): Int = R.layout.order_detail_layout_state_wait_write_off
}
