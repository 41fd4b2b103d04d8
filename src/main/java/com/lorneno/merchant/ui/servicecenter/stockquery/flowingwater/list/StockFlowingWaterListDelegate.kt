package com.lorneno.merchant.ui.servicecenter.stockquery.flowingwater.list

import androidx.recyclerview.widget.LinearLayoutManager

import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.lorneno.merchant.R

import app.ui.base.BaseSimplePage
import com.lorneno.merchant.databinding.StockFlowingWaterListFragmentBinding

class StockFlowingWaterListDelegate : BaseSimplePage() {
    val viewBinding: StockFlowingWaterListFragmentBinding by viewBinding()
    /**
     * Lazy, so the layout manager, divider, adapter and touch listener are attached once, on first
     * use, after the view binding exists.
     */
    val stockFlowingWaterListAdapter: StockFlowingWaterListAdapter by lazy {
        viewBinding.rvStockFlowingWaterList.layoutManager = LinearLayoutManager(getContext())
        // The 10dp spacing goes between rows only; the last row gets none.
        RecyclerViewDivider.with(getContext())
            .size(getResources().getDimensionPixelSize(R.dimen.dp_10))
            .asSpace()
            .hideLastDivider()
            .build()
            .addTo(viewBinding.rvStockFlowingWaterList)
        val adapter = StockFlowingWaterListAdapter(getContext())
        viewBinding.rvStockFlowingWaterList.adapter = adapter
        viewBinding.rvStockFlowingWaterList.addOnItemTouchListener(StockFlowingWaterItemClickListener())
        adapter
    }


    override fun getLayoutId(): Int = R.layout.stock_flowing_water_list_fragment
}
