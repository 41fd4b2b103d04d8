package com.lorneno.merchant.ui.servicecenter.stockcode.add

import android.view.View
import com.lorneno.merchant.R
import app.ui.base.BaseSimplePage
import app.ui.binding2.FrameContainerBinding

class StockCodeAddGoodsDelegate : BaseSimplePage() {

    // Binds to the first child of the content layout, reusing a cached binding when there is one
    private val viewBinding by lazy {
        val delegate: BaseSimplePage = this
        var binding = delegate.pendingData as FrameContainerBinding?
        if (binding == null) {
            // Looks up the generated static bind(View) by reflection and calls it on the first
            // child of the content layout; that child has to be the root inflated from
            // getLayoutId().
            binding = FrameContainerBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, delegate.contentView.getChildAt(0)) as FrameContainerBinding
            // Cached on the delegate so later reads skip the reflective lookup.
            delegate.pendingData = binding
        }
        binding
    }

    override fun getLayoutId(): Int = R.layout.stock_code_add_goods_activity
}
