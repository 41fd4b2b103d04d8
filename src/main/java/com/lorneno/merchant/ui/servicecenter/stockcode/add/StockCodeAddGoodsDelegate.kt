package com.lorneno.merchant.ui.servicecenter.stockcode.add

import android.view.View
import com.lorneno.merchant.R
import app.ui.base.BaseSimplePage
import com.lorneno.merchant.databinding.StockCodeAddGoodsActivityBinding
import lib.base.kit.ui.page.delegate.BaseViewDelegate

class StockCodeAddGoodsDelegate : BaseSimplePage() {

    // Binds to the first child of the content layout, reusing a cached binding when there is one
    private val viewBinding by lazy {
        val delegate: BaseViewDelegate = this
        var binding = delegate.cachedBinding as StockCodeAddGoodsActivityBinding?
        if (binding == null) {
            // Looks up the generated static bind(View) by reflection and calls it on the first
            // child of the content layout; that child has to be the root inflated from
            // getLayoutId().
            binding = StockCodeAddGoodsActivityBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, delegate.getContentLayout().getChildAt(0)) as StockCodeAddGoodsActivityBinding
            // Cached on the delegate so later reads skip the reflective lookup.
            delegate.cachedBinding = binding
        }
        binding
    }

    override fun getLayoutId(): Int = R.layout.stock_code_add_goods_activity
}
