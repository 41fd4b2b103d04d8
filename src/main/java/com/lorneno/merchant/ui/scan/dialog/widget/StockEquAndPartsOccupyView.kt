/*
 * Shows a confirm/cancel panel for equipment and parts occupancy and passes each click on to a
 * listener. The binding is created lazily and kept in the controller's extra slot, so every read
 * after the first gets the same object. scanQuery and listener are plain fields that callers set.
 * Until a listener is set, clicks do nothing.
 */
package com.lorneno.merchant.ui.scan.dialog.widget

import android.view.View
import com.lorneno.merchant.R
import com.lorneno.merchant.api.StockScanQuery
import app.ui.binding2.OrderCardBinding as StockEquAndPartsOccupyLayoutBinding
import app.fragment.host.BasePageDelegate
import app.fragment.host.ViewController

/**
 * 装备和配件占用
 */
class StockEquAndPartsOccupyView(appDelegate: BasePageDelegate, containerId: Int) :
    ViewController(appDelegate, containerId) {
    override fun getLayoutId(): Int = R.layout.stock_equ_and_parts_occupy_layout

    // Reuses the binding cached on the controller, binding the view only once
    val viewBinding: StockEquAndPartsOccupyLayoutBinding by lazy {
        // The cast requires extra to be null or this binding type, or it throws.
        var cached = extra as StockEquAndPartsOccupyLayoutBinding?
        if (cached == null) {
            cached = StockEquAndPartsOccupyLayoutBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, view) as StockEquAndPartsOccupyLayoutBinding
            extra = cached
        }
        cached
    }

    var scanQuery: StockScanQuery? = null
    var listener: StockEquAndPartsOccupyViewListener? = null

    /**
     * The view argument is ignored, and with no listener set this call does nothing.
     */
    fun onCancelClick(view: View) {
        listener?.onCancel()
    }

    fun onConfirmClick(view: View) {
        listener?.onConfirm()
    }

    interface StockEquAndPartsOccupyViewListener {
        fun onConfirm()
        fun onCancel()
    }
}
