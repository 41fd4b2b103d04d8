/*
 * Title-bar page for the stock detail screen: it sets the layout and title and exposes a lazily
 * created GoodsStockBinding.
 */
package com.lorneno.merchant.ui.servicecenter.stockquery.detail

import android.content.Intent
import com.lorneno.merchant.R
import app.ui.binding2.GoodsStockBinding
import app.ui.base.BaseTitlePage

class StockDetailDelegate : BaseTitlePage() {

    val viewBinding by lazy {
        // Reuses a binding already held in pendingData; otherwise it binds contentView's first
        // child and stores the result there.
        pendingData as GoodsStockBinding? ?: GoodsStockBinding.bind(contentView.getChildAt(0)).also { pendingData = it }
    }


    override fun getLayoutId() = R.layout.stock_detail_activity

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        titleView.setText(R.string.service_center_stock_detail)
    }
}
