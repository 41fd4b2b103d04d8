/*
 * Page delegate for the stock code screen: it supplies the stock_code_activity layout and a
 * FrameContainerBinding, and StockCodeActivity adds its list fragment into R.id.frameLayout.
 */
package com.lorneno.merchant.ui.servicecenter.stockcode

import android.content.Intent
import android.view.View
import app.ui.binding2.FrameContainerBinding
import app.ui.base.BaseSimplePage
import com.lorneno.merchant.R

class StockCodeDelegate: BaseSimplePage() {

    // 优先复用已缓存的绑定，否则反射调用 bind 绑定根布局的第一个子视图
    val viewBinding: FrameContainerBinding by lazy {
        // pendingData must be null or a FrameContainerBinding, or the cast throws.
        pendingData as FrameContainerBinding? ?: (FrameContainerBinding::class.java
            .getMethod("bind", View::class.java)
            .invoke(null, contentView.getChildAt(0)) as FrameContainerBinding).also { pendingData = it }
    }

    override fun getRootLayoutId() = R.layout.stock_code_activity

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
    }
}
