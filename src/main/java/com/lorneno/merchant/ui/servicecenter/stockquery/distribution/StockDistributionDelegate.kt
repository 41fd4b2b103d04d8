/*
 * Title page behind the distribution activity. It binds the activity layout and copies the launch
 * extras into plain fields, which the activity hands to each page, and it sets the title from the
 * stock type.
 */
package com.lorneno.merchant.ui.servicecenter.stockquery.distribution

import android.content.Intent
import app.ui.base.BaseTitlePage
import com.lorneno.merchant.R
import app.ui.binding2.StockDistributionActivityBinding
import com.lorneno.merchant.model.StockTypeEnum

class StockDistributionDelegate : BaseTitlePage() {

    val viewBinding: StockDistributionActivityBinding by lazy {
        // reuse a binding the page already holds before binding the content view
        var binding = pendingData as StockDistributionActivityBinding?
        if (binding == null) {
            binding = StockDistributionActivityBinding.bind(contentView.getChildAt(0))
            pendingData = binding

        }
        binding
    }

    /**
     * These stay empty until handleIntent runs; absent extras also become empty strings.
     */
    var distributorId: String = ""
    var specCode: String = ""
    var categoryId: String = ""
    var stockType: StockTypeEnum = StockTypeEnum.StockDistribution

    override fun handleIntent(it: Intent) {
        super.handleIntent(it)
        distributorId = it.getStringExtra("distributorId") ?: ""
        specCode = it.getStringExtra("specCode") ?: ""
        categoryId = it.getStringExtra("categoryId") ?: ""
        // Like the activity's own read, this cast requires the stockType extra to be present.
        stockType = it.getSerializableExtra("stockType") as StockTypeEnum
        titleView.setText(stockType.stockName)
    }

    override fun getLayoutId(): Int {
        return R.layout.stock_distribution_activity
    }
}
