/*
 * Shows a grid of warehouse locations where one can be selected and then confirmed, with the
 * chosen item's id reported to a listener. The adapter is built lazily, and its first read sets up
 * the recycler view: three columns, spacing between items and tap handling. A tap records the
 * selected position. Confirming the selection reads that position back and sends the item's id
 * together with the confirm button.
 */
package com.lorneno.merchant.ui.scan.dialog.widget

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.lorneno.merchant.R
import app.ui.binding2.ScanResultBinding as ScanNotWarehousedStateBinding
import app.ui.servicecenter.progress.WarehouseLocationAdapter
import app.fragment.host.BasePageDelegate
import app.fragment.host.ViewController
import app.recycler.EmptyTouchDispatcher

/**
 * 在途
 */
class StockInTransitView(appDelegate: BasePageDelegate, containerId: Int) :
    ViewController(appDelegate, containerId) {
    override fun getLayoutId(): Int = R.layout.scan_not_warehoused_state

    // Reuses the binding cached on the controller, binding the view only once
    val viewBinding: ScanNotWarehousedStateBinding by lazy {
        var cached = extra as ScanNotWarehousedStateBinding?
        if (cached == null) {
            cached = ScanNotWarehousedStateBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, view) as ScanNotWarehousedStateBinding
            extra = cached
        }
        cached
    }
    /**
     * This needs viewBinding, so the first read must come after the view exists. Because
     * onSelectedConfirmClick reads it too, the grid gets wired even if nothing else has touched it
     * yet.
     */
    val stockInTransitAdapter by lazy {
        val activity = getActivity<Activity>()
        val adapter = WarehouseLocationAdapter(activity)
        // With three columns, position 4 falls in the second row, second column.
        viewBinding.recyclerView.layoutManager = GridLayoutManager(activity, 3)

        RecyclerViewDivider
            .with(activity)
            .run {
                // The dividers are blank space of this size, with none after the last item.
                size(activity.resources.getDimensionPixelSize(R.dimen.dp_10))
                asSpace()
                hideLastDivider()
                build()
            }
            .run {
                addTo(viewBinding.recyclerView)
            }

        viewBinding.recyclerView.adapter = adapter

        // Tapping an item moves the selection to it and redraws the old and new rows
        viewBinding.recyclerView.addOnItemTouchListener(object : EmptyTouchDispatcher() {
            override fun onItemClick(view: View, position: Int) {
                // The old selected row is refreshed before selectedPosition changes. Doing it
                // after the change would redraw only the new row and leave the old one still
                // looking selected.
                adapter.notifyItemChanged(adapter.selectedPosition)
                adapter.notifyItemChanged(position)
                adapter.selectedPosition = position
            }
        })
        adapter
    }

    var listener: StockInTransitViewListener? = null

    fun onConfirmClick(view: View) {
        listener?.onConfirm()
    }

    fun onSelectedConfirmClick(view: View) {
        // While selectedPosition is negative nothing is sent, so pressing this before any tap has
        // no effect. The listener receives the confirm button rather than the clicked view.
        if (stockInTransitAdapter.selectedPosition >= 0) {
            listener?.onSelectedConfirm(
                stockInTransitAdapter.getItem(stockInTransitAdapter.selectedPosition).id,
                viewBinding.confirmButton
            )
        }
    }

    interface StockInTransitViewListener {
        fun onConfirm()
        fun onSelectedConfirm(id: String, button: View)
    }
}
