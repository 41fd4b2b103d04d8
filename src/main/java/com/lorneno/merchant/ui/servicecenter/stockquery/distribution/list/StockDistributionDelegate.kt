/*
 * Page for one location tab. It supplies the stock_distribution_fragment layout, binds its first
 * child as StockFilterBinding and caches that binding in pendingData; the fragment uses it for the
 * stock counts and the type radio group.
 */
package com.lorneno.merchant.ui.servicecenter.stockquery.distribution.list

import app.ui.base.BaseSimplePage
import com.lorneno.merchant.R
import app.ui.binding2.StockFilterBinding

class StockDistributionDelegate : BaseSimplePage() {

    val viewBinding: StockFilterBinding by lazy {
        // reuse a binding the page already holds before binding the content view
        var binding = pendingData as StockFilterBinding?
        if (binding == null) {
            binding = StockFilterBinding.bind(contentView.getChildAt(0))
            pendingData = binding

        }
        binding
    }

    override fun getLayoutId(): Int {
        return R.layout.stock_distribution_fragment
    }
}
