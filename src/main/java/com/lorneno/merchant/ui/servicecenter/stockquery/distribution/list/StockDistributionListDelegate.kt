/*
 * Page for the list inside each location tab. It binds the refresh-list layout and, on the first
 * use of the adapter, sets up the recycler view with a vertical linear layout, 10 dp of spacing
 * between rows and a StockDistributionAdapter.
 */
package com.lorneno.merchant.ui.servicecenter.stockquery.distribution.list

import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseSimplePage
import app.servicecenter.stockdistribution.adapter.StockDistributionAdapter
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.lorneno.merchant.R
import app.ui.binding2.RefreshListBinding2

class StockDistributionListDelegate : BaseSimplePage() {

    val viewBinding: RefreshListBinding2 by lazy {
        // reuse a binding the page already holds before binding the content view
        var binding = pendingData as RefreshListBinding2?
        if (binding == null) {
            binding = RefreshListBinding2.bind(contentView.getChildAt(0))
            pendingData = binding
        }
        binding
    }

    /**
     * All the setup runs once inside the lazy, so the divider is added a single time however often
     * the adapter is read.
     */
    val stockDistributionListAdapter: StockDistributionAdapter by lazy {
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(getActivity())
        val builder = RecyclerViewDivider.with(getActivity())
        builder.size(resources2.getDimensionPixelSize(R.dimen.dp_10))
        // Leaves no space after the final row, and asSpace makes the divider empty spacing rather
        // than a drawn line.
        builder.hideLastDivider()
        builder.asSpace()
        builder.build().addTo(viewBinding.recyclerView)
        val adapter = StockDistributionAdapter(getActivity())
        viewBinding.recyclerView.adapter = adapter

        adapter
    }

    override fun getLayoutId(): Int {
        return R.layout.stock_distribution_list_fragment
    }
}
