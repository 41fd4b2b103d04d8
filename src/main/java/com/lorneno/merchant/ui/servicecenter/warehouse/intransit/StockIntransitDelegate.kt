package com.lorneno.merchant.ui.servicecenter.warehouse.intransit

import android.content.Intent
import android.view.View
import app.ui.base.BaseTitlePage
import com.lorneno.merchant.R
import com.lorneno.merchant.databinding.StockIntransitActivityBinding
import com.lorneno.merchant.model.StockTypeEnum

/**
 * Title page for the in-transit screen; the title comes from the stock type passed in the intent.
 */
class StockIntransitDelegate : BaseTitlePage() {
    // binds the first child of the content view once and keeps it in the page's binding cache
    private val viewBinding: StockIntransitActivityBinding by lazy {
        // The binding is bound once per page and reused from cachedBinding on later access.
        var cached = cachedBinding as StockIntransitActivityBinding?
        if (cached == null) {
            cached = StockIntransitActivityBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as StockIntransitActivityBinding
            cachedBinding = cached
        }
        cached
    }

    val binding: StockIntransitActivityBinding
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
