/*
 * Shows a confirm/cancel panel and passes its clicks to a listener. The binding is made on first
 * read and cached in the controller's extra slot, so every later read reuses it. Callers fill in
 * scanQuery and listener.
 */
package com.lorneno.merchant.ui.scan.dialog.widget

import android.view.View
import com.lorneno.merchant.R
import com.lorneno.merchant.api.StockScanQuery
import app.ui.binding2.ScanReceivedAndSoldStateBinding
import app.fragment.host.BasePageDelegate
import app.fragment.host.ViewController

class StockOutView(appDelegate: BasePageDelegate, containerId: Int) :
    ViewController(appDelegate, containerId) {
    override fun getLayoutId(): Int = R.layout.scan_received_and_sold_state

    // Reuses the binding cached on the controller, binding the view only once
    val viewBinding: ScanReceivedAndSoldStateBinding by lazy {
        // extra has to be null or this binding type, because anything else makes the cast throw.
        var cached = extra as ScanReceivedAndSoldStateBinding?
        if (cached == null) {
            cached = ScanReceivedAndSoldStateBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, view) as ScanReceivedAndSoldStateBinding
            extra = cached
        }
        cached
    }

    var scanQuery: StockScanQuery? = null
    var listener: StockOutViewListener? = null

    /**
     * Only the listener is notified, and a null listener makes the click a no-op.
     */
    fun onCancelClick(view: View) {
        listener?.onCancel()
    }

    fun onConfirmClick(view: View) {
        listener?.onConfirm()
    }

    interface StockOutViewListener {
        fun onConfirm()
        fun onCancel()
    }
}
