/*
 * Holds the stock flow list page's view binding and builds its RecyclerView adapter on first use.
 * viewBinding reuses a binding already kept in pendingData; otherwise it binds the first child of
 * contentView and stores the result there. Reading stockFlowingWaterListAdapter the first time
 * sets up the list's layout manager, spacing, adapter and touch listener, so that setup happens
 * only once.
 */
package com.lorneno.merchant.ui.servicecenter.stockquery.flowingwater.list

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.lorneno.merchant.R

import app.ui.base.BaseSimplePage
import app.ui.binding2.StockFlowWaterListBinding

class StockFlowingWaterListDelegate : BaseSimplePage() {
    val viewBinding: StockFlowWaterListBinding by lazy {
        pendingData as StockFlowWaterListBinding? ?: StockFlowWaterListBinding.bind(contentView.getChildAt(0)).also { pendingData = it }
    }
    val stockFlowingWaterListAdapter: StockFlowingWaterListAdapter by lazy {
        viewBinding.flowWaterList.layoutManager = LinearLayoutManager(context)
        // Adds a blank gap of dp_10 between items, with no gap after the last one.
        RecyclerViewDivider.with(context)
            .size(resources2.getDimensionPixelSize(R.dimen.dp_10))
            .asSpace()
            .hideLastDivider()
            .build()
            .addTo(viewBinding.flowWaterList)
        val adapter = StockFlowingWaterListAdapter(context)
        viewBinding.flowWaterList.adapter = adapter
        // The listener does nothing on item click, so rows are not tappable.
        viewBinding.flowWaterList.addOnItemTouchListener(StockFlowingWaterItemClickListener())

        adapter
    }


    override fun getLayoutId(): Int = R.layout.stock_flowing_water_list_fragment
}
