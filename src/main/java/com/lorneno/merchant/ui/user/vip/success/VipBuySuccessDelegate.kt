/*
 * Supplies the view layer for the purchase success page: it names the layout, exposes a lazily
 * cached binding of the layout's first child, and shows the back view with the VIP back icon
 * during initialization.
 */
package com.lorneno.merchant.ui.user.vip.success

import android.view.View

import app.ui.base.BaseTitlePage
import app.ui.binding2.VipInfoBinding

import com.lorneno.merchant.R

/**
 * VIP 购买成功界面视图层
 */
class VipBuySuccessDelegate : BaseTitlePage() {
    // Reuses the cached binding, otherwise binds the first child of the content view
    val viewBindingLazy = lazy {
        pendingData as VipInfoBinding?
            ?: (VipInfoBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as VipInfoBinding).also { pendingData = it }
    }

    override fun getContentViewId(): Int = R.layout.vip_buy_success_activity

    override fun onInitialize() {
        super.onInitialize()
        backView.visibility = View.VISIBLE
        backView.setBackgroundResource(R.drawable.vip_nav_back)
    }
}
