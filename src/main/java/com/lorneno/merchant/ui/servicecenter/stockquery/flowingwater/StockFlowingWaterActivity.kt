/*
 * Hosts the stock flowing-water page. After super.onCreate it makes the status bar translucent
 * around the title container, sets it to white, and applies the shared status-bar style. The left
 * title view finishes the activity.
 */
package com.lorneno.merchant.ui.servicecenter.stockquery.flowingwater

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.lorneno.merchant.R
import app.ui.base.BaseActivity
import app.util.AndroidUtils
import com.jaeger.library.StatusBarUtil

class StockFlowingWaterActivity : BaseActivity<StockFlowingWaterDelegate>() {

    override fun getDelegateClass(): Class<StockFlowingWaterDelegate> {
        return StockFlowingWaterDelegate::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // flTitle is looked up only after super.onCreate, once the view hierarchy is in place.
        StatusBarUtil.setTranslucentForImageView(this, 0, findViewById(R.id.flTitle))
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.c_white), 0)
        AndroidUtils.applyStatusBarStyle(this)

        delegate.viewBinding.vLeft.setOnClickListener {

            onBackClicked(it)
        }
    }

    /**
     * Closes the screen with no result set.
     */
    private fun onBackClicked(view: View) {
        finish()
    }
}
