package com.lorneno.merchant.ui.servicecenter.stockquery.distribution.list

import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseSimplePage
import app.servicecenter.stockdistribution.adapter.StockDistributionAdapter
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.lorneno.merchant.R
import com.lorneno.merchant.databinding.StockDistributionListFragmentBinding

/**
 * Page for the stock list; builds its binding once and sets up the RecyclerView when the adapter
 * is first used.
 */
class StockDistributionListDelegate : BaseSimplePage() {

    val viewBinding: StockDistributionListFragmentBinding by lazy {
        // reuse a binding the page already holds before binding the content view
        var binding = cachedViewBinding as StockDistributionListFragmentBinding?
        if (binding == null) {
            binding = StockDistributionListFragmentBinding.bind(getContentView().getChildAt(0))
            cachedViewBinding = binding
        }
        binding
    }

    /**
     * Reading the adapter first time also installs the layout manager and a 10dp divider on rv, so
     * it should be read once per view.
     */
    val stockDistributionListAdapter: StockDistributionAdapter by lazy {
        viewBinding.rv.layoutManager = LinearLayoutManager(getActivity())
        val builder = RecyclerViewDivider.c.a(getActivity())
        builder.e(resources.getDimensionPixelSize(R.dimen.dp_10))
        builder.c()
        builder.e = true
        builder.a().d(viewBinding.rv)
        val adapter = StockDistributionAdapter(getActivity())
        viewBinding.rv.adapter = adapter
        adapter
    }

    override fun getLayoutId(): Int {
        return R.layout.stock_distribution_list_fragment
    }
}
