/*
 * Shows the stock-code printer connection screen. It supplies the layout, and sets the title and
 * bottom line once the intent is handled. It also exposes a view binding that is built on first
 * use.
 */
package com.lorneno.merchant.ui.servicecenter.stockcode.connprinter

import android.content.Intent
import android.view.View
import com.lorneno.merchant.R
import app.ui.base.BaseTitlePage
import app.ui.binding2.PrinterConnectBinding

class StockCodeConnectPrinterDelegate : BaseTitlePage() {

    val viewBinding: PrinterConnectBinding by lazy {
        // bind to the first child of the root view once and cache it on the delegate
        var bound = pendingData as PrinterConnectBinding?
        if (bound == null) {
            // Reflection calls the binding class's static bind(View), which is why the receiver is
            // null. The step is skipped when pendingData already holds a binding.
            bound = PrinterConnectBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as PrinterConnectBinding
            pendingData = bound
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
