/*
 * Supplies the sales order screen's page: it names the layout to inflate and sets the title when
 * the intent is handled.
 */
package com.lorneno.merchant.ui.servicecenter.torreria.sales

import android.content.Intent
import android.view.View
import com.lorneno.merchant.R
import app.ui.binding2.SalesOrderActivityBinding
import app.ui.base.BaseTitlePage

class SalesOrderDelegate : BaseTitlePage() {

    // Reuses the binding cached on the page, binding it reflectively on first use.
    private val viewBinding: SalesOrderActivityBinding by lazy {
        var cached = pendingData as SalesOrderActivityBinding?
        if (cached == null) {
            cached = SalesOrderActivityBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(
                    null,
                    contentView.getChildAt(
                        0
                    )
                ) as SalesOrderActivityBinding
            pendingData = cached
        }
        cached
    }

    /**
     * The binding expects the first child of the content view to be the root of this layout.
     */
    override fun getLayoutId(): Int {
        return R.layout.sales_order_activity
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        // The title is a fixed string resource set after the base handling, so it does not depend
        // on any intent extra.
        titleView.setText(R.string.online_quotation_sale_order)
    }
}
