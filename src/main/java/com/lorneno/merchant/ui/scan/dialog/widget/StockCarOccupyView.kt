/*
 * Shows a panel with a business progress list and two buttons, one opening an order's follow-up
 * and one opening its detail, both forwarded to a listener. The binding is created on first read
 * and cached in the controller's extra slot. The list adapter is also lazy, and reading it for the
 * first time attaches it and its layout manager to the binding's recycler view.
 */
package com.lorneno.merchant.ui.scan.dialog.widget

import android.app.Activity
import android.view.View
import com.lorneno.merchant.R
import com.lorneno.merchant.api.StockScanQuery
import app.ui.binding2.BusinessProgressBinding as ScanReceivedAndSoldVehicleNotStoredStateBinding
import app.ui.servicecenter.progress.BusinessProgressAdapter
import com.lorneno.merchant.util.ScrollLinearLayoutManager
import app.fragment.host.BasePageDelegate
import app.fragment.host.ViewController

/**
 * 整车占用
 */
class StockCarOccupyView(appDelegate: BasePageDelegate, containerId: Int) :
    ViewController(appDelegate, containerId) {
    override fun getLayoutId(): Int = R.layout.scan_received_and_sold_vehicle_not_stored_state

    // Reuses the binding cached on the controller, binding the view only once
    val viewBinding: ScanReceivedAndSoldVehicleNotStoredStateBinding by lazy {
        var cached = extra as ScanReceivedAndSoldVehicleNotStoredStateBinding?
        if (cached == null) {
            cached = ScanReceivedAndSoldVehicleNotStoredStateBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, view) as ScanReceivedAndSoldVehicleNotStoredStateBinding
            extra = cached
        }
        cached
    }
    /**
     * The first read must come after the view exists, because it reads viewBinding. Turning
     * scrolling off on the layout manager keeps the list from scrolling on its own within the
     * panel.
     */
    val businessProgressAdapter by lazy {
        val value = BusinessProgressAdapter(
            getActivity<Activity>()
        )
        val layoutManager = ScrollLinearLayoutManager(getActivity<Activity>())
        layoutManager.setScrollEnabled(false)
        viewBinding.recyclerView.layoutManager = layoutManager
        viewBinding.recyclerView.adapter = value
        value
    }

    var scanQuery: StockScanQuery? = null
    var listener: StockCarOccupyViewListener? = null

    /**
     * Both buttons forward to the listener but with different meanings: this one opens the
     * follow-up, and the confirm button below opens the detail rather than confirming anything. If
     * listener is null, nothing happens.
     */
    fun onOpenProcess(view: View) {
        listener?.onOpenOrderFollow()
    }

    fun onConfirmClick(view: View) {
        listener?.onOpenOrderDetail()
    }

    interface StockCarOccupyViewListener {
        fun onOpenOrderDetail()
        fun onOpenOrderFollow()
    }
}
