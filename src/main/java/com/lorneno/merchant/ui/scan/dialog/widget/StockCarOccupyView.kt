package com.lorneno.merchant.ui.scan.dialog.widget

import android.view.View
import com.lorneno.merchant.R
import com.lorneno.merchant.api.StockScanQuery
import com.lorneno.merchant.databinding.ScanReceivedAndSoldVehicleNotStoredStateBinding
import app.ui.servicecenter.progress.BusinessProgressAdapter
import com.lorneno.merchant.util.ScrollLinearLayoutManager
import app.fragment.host.BasePageDelegate
import app.fragment.host.ViewController

/**
 * 整车占用
 */
class StockCarOccupyView(appDelegate: BasePageDelegate, containerId: Int) :
    ViewController(appDelegate, containerId) {
    override val layoutId: Int
        get() = R.layout.scan_received_and_sold_vehicle_not_stored_state

    // Reuses the binding cached on the controller, binding the view only once
    val viewBinding: ScanReceivedAndSoldVehicleNotStoredStateBinding by lazy {
        // Same cache-or-bind rule as the other scan views: the stored binding wins over a fresh
        // bind().
        var cached = binding as ScanReceivedAndSoldVehicleNotStoredStateBinding?
        if (cached == null) {
            cached = ScanReceivedAndSoldVehicleNotStoredStateBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, view) as ScanReceivedAndSoldVehicleNotStoredStateBinding
            binding = cached
        }
        cached
    }
    /**
     * First access wires the RecyclerView with this adapter, so the list is only set up once
     * something reads the adapter.
     */
    private val businessProgressAdapter by lazy {
        val value = BusinessProgressAdapter(
            activity
        )
        val layoutManager = ScrollLinearLayoutManager(activity)
        // Scrolling is switched off on the layout manager so the list does not scroll inside the
        // dialog on its own.
        layoutManager.scrollEnabled = false
        viewBinding.recyclerView.layoutManager = layoutManager
        viewBinding.recyclerView.adapter = value
        value
    }

    /**
     * Kept for the host; this view never reads it.
     */
    var scanQuery: StockScanQuery? = null
    var listener: StockCarOccupyViewListener? = null

    /**
     * Clicks are dropped silently when no listener is attached.
     */
    fun onCancelClick(view: View) {
        listener?.onCancel()
    }

    fun onConfirmClick(view: View) {
        listener?.onConfirm()
    }

    interface StockCarOccupyViewListener {
        fun onConfirm()
        fun onCancel()
    }
}
