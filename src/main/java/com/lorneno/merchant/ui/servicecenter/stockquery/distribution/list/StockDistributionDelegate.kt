package com.lorneno.merchant.ui.servicecenter.stockquery.distribution.list

import app.ui.base.BaseSimplePage
import com.lorneno.merchant.R
import com.lorneno.merchant.databinding.StockDistributionFragmentBinding

/**
 * Page for one location tab; the binding is built once from the content view's first child and
 * cached.
 */
class StockDistributionDelegate : BaseSimplePage() {

    val viewBinding: StockDistributionFragmentBinding by lazy {
        // reuse a binding the page already holds before binding the content view
        var binding = cachedViewBinding as StockDistributionFragmentBinding?
        if (binding == null) {
            binding = StockDistributionFragmentBinding.bind(getContentView().getChildAt(0))
            cachedViewBinding = binding
        }
        binding
    }

    override fun getLayoutId(): Int {
        return R.layout.stock_distribution_fragment
    }
}
