package com.lorneno.merchant.ui.servicecenter.warehouse.intransit

import android.content.Intent
import android.view.View
import app.ui.base.BaseTitlePage
import com.lorneno.merchant.R
import app.ui.binding2.CategoryTypeBinding
import com.lorneno.merchant.model.StockTypeEnum

/**
 * Title page for the in-transit screen; the title comes from the stock type passed in the intent.
 */
class StockIntransitDelegate : BaseTitlePage() {
    // binds the first child of the content view once and keeps it in the page's binding cache
    private val viewBinding: CategoryTypeBinding by lazy {
        // The binding is bound once per page and reused from pendingData on later access.
        var cached = pendingData as CategoryTypeBinding?
        if (cached == null) {
            cached = CategoryTypeBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as CategoryTypeBinding
            pendingData = cached
        }
        cached
    }

    val binding: CategoryTypeBinding
        get() = viewBinding

    /**
     * Set only in handleIntent; reading it earlier throws.
     */
    lateinit var stockTypeEnum: StockTypeEnum


    override fun getLayoutId(): Int {
        return R.layout.stock_intransit_activity
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        // Throws if "state" is missing or of another type, the same rule the activity depends on.
        stockTypeEnum = intent.getSerializableExtra("state") as StockTypeEnum
        titleView.setText(stockTypeEnum.stockName)
    }
}
