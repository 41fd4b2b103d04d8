package com.lorneno.merchant.ui.servicecenter.stockquery.flowingwater.list

import android.view.View

import app.recycler.EmptyTouchDispatcher

/**
 * Takes the list's item touches but does nothing with them.
 */
class StockFlowingWaterItemClickListener : EmptyTouchDispatcher() {
    // Flowing water items have no click action.
    override fun onItemClick(view: View, position: Int) {
    }
}
