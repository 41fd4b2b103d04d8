/*
 * Builds the page for the scanned goods screen: it supplies the layout, creates the view binding
 * once, and sets the title and the sold/unsold filter from the stock operation extra. handleIntent
 * uses viewBinding, so the binding is created the first time that method runs.
 */
package com.lorneno.merchant.ui.scan.list

import android.content.Intent
import android.view.View
import app.ui.base.BaseTitlePage
import com.lorneno.merchant.R
import app.ui.binding2.OrderTypeFilterBinding as ScanGoodsDetailActivityBinding
import com.lorneno.merchant.model.StockOperationEnum

class ScanGoodsDetailDelegate:BaseTitlePage(){

    var stockOperationEnum: StockOperationEnum? = null

    // Bound once by reflection and cached on the base page
    val viewBinding by lazy {
        // The binding is kept in the base page's pendingData. The first read binds the first child
        // of contentView through the static bind(View) method and stores the result, and later
        // reads return the stored binding.
        var cached = pendingData as ScanGoodsDetailActivityBinding?
        if (cached == null) {
            cached = ScanGoodsDetailActivityBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, contentView.getChildAt(0)) as ScanGoodsDetailActivityBinding
            pendingData = cached
        }
        cached
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        showBottomLine()
        // A missing extra gives null, which takes the outbound title and shows the filter, as OB
        // does.
        stockOperationEnum = intent.getSerializableExtra("stockOperationEnum") as StockOperationEnum?

        // Title
        if (stockOperationEnum == StockOperationEnum.WH) {
            titleView.setText(R.string.service_center_stock_scan_warehouse_detail)
        } else {
            titleView.setText(R.string.service_center_stock_scan_outbound_detail)
        }

        // Order type filter (sold/unsold) - hidden for warehousing
        if (stockOperationEnum == StockOperationEnum.WH) {
            viewBinding.orderTypeLayout.visibility = View.GONE
        } else {
            viewBinding.orderTypeLayout.visibility = View.VISIBLE
        }
    }

    override fun getLayoutId(): Int = R.layout.scan_goods_detail_activity

}
