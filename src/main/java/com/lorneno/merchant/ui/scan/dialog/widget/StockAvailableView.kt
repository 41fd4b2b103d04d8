/*
 * Shows a confirm/cancel panel inside a host container and forwards its two button clicks to a
 * listener. The view binding is created lazily the first time it is read and stored in the
 * controller's extra slot, so later reads return the same binding. Callers set scanQuery and
 * listener; a click that arrives while listener is null is dropped.
 */
package com.lorneno.merchant.ui.scan.dialog.widget

import android.view.View
import com.lorneno.merchant.R
import com.lorneno.merchant.api.StockScanQuery
import app.ui.binding2.LocationBinding as ScanReceivedAndNotSoldBinding
import app.fragment.host.BasePageDelegate
import app.fragment.host.ViewController

/**
 * 可用
 */
class StockAvailableView(appDelegate: BasePageDelegate, containerId: Int) :
    ViewController(appDelegate, containerId) {
    override fun getLayoutId(): Int = R.layout.scan_received_and_not_sold

    // Reuses the binding cached on the controller, binding the view only once
    val viewBinding: ScanReceivedAndNotSoldBinding by lazy {
        // extra must hold either null or this binding type, because any other object makes this
        // cast throw.
        var cached = extra as ScanReceivedAndNotSoldBinding?
        if (cached == null) {
            cached = ScanReceivedAndNotSoldBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, view) as ScanReceivedAndNotSoldBinding
            extra = cached
        }
        cached
    }

    var scanQuery: StockScanQuery? = null
    var listener: StockAvailableViewListener? = null

    /**
     * The clicked view is not read; only the listener callback matters.
     */
    fun onCancelClick(view: View) {
        listener?.onCancel()
    }

    fun onConfirmClick(view: View) {
        listener?.onConfirm()
    }

    interface StockAvailableViewListener {
        fun onConfirm()
        fun onCancel()
    }
}
