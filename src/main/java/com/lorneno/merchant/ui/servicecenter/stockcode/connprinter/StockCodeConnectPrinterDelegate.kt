package com.lorneno.merchant.ui.servicecenter.stockcode.connprinter

import android.content.Intent
import android.view.View
import com.lorneno.merchant.R
import app.ui.base.BaseTitlePage
import com.lorneno.merchant.databinding.StockCodeConnectPrinterActivityBinding

class StockCodeConnectPrinterDelegate : BaseTitlePage() {

    val viewBinding: StockCodeConnectPrinterActivityBinding by lazy {
        // bind to the first child of the root view once and cache it on the delegate
        var bound = this.binding as StockCodeConnectPrinterActivityBinding?
        if (bound == null) {
            // The binding class is reached by reflection on its static bind method, applied to the
            // first child of the root view, so the layout must have that child as the bound root.
            bound = StockCodeConnectPrinterActivityBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, rootView.getChildAt(0)) as StockCodeConnectPrinterActivityBinding
            this.binding = bound
        }
        bound
    }

    override fun getLayoutId(): Int {
        return R.layout.stock_code_connect_printer_activity
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        titleView.setText(R.string.service_center_stock_code_connect_printer)
        showBottomLine()
    }
}
