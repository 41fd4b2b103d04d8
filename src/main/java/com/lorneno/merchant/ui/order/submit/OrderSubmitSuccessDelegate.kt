/*
 * Supplies the layout and title for the order-submitted screen, and creates its view binding and
 * banner carousel lazily. The binding is cached in pendingData, so later reads reuse it instead of
 * binding again. The bannerFacade is built the first time it is read, which also forces the
 * binding. For that reason it must not be touched until the content view holds the inflated
 * layout, which is when the activity's onReady uses it.
 */
package com.lorneno.merchant.ui.order.submit

import android.content.Intent
import android.view.View
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator
import com.lorneno.merchant.R
import app.ui.base.BaseTitlePage
import app.ui.binding2.OrderSubmitSuccessActivityBinding
import com.lorneno.merchant.ui.common.banner.BannerFacade
import f.w.a.m.f.home.banner.HomeBannerAdapter

class OrderSubmitSuccessDelegate : BaseTitlePage() {
    override fun getRootLayoutId(): Int {
        return R.layout.order_submit_success_activity
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        titleView.setText(R.string.order_submit_wait_write_off_title)
    }

    val viewBinding: OrderSubmitSuccessActivityBinding by lazy {
        // Reuse the cached binding, otherwise bind the first child of the content view reflectively
        var cached = this.pendingData as OrderSubmitSuccessActivityBinding?
        if (cached == null) {
            // The static bind method is called by reflection, so invoke gets null as its receiver.
            // The call expects the layout root to be the content view's first child.
            cached = OrderSubmitSuccessActivityBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as OrderSubmitSuccessActivityBinding
            this.pendingData = cached
        }
        cached
    }
    val bannerFacade: BannerFacade by lazy {
        viewBinding.banner.run {
            setIndicator(RectangleIndicator(context))
            // The margins are ordered left, top, right, bottom, so only a bottom gap of dp_8
            // pixels is set below the indicator.
            indicatorConfig.setMargins(
                IndicatorConfig.Margins(0, 0, 0, this@OrderSubmitSuccessDelegate.resources2.getDimensionPixelSize(R.dimen.dp_8)))
            BannerFacade(this, HomeBannerAdapter(context)).apply {
                // The facade is registered with the activity's lifecycle so that lifecycle events
                // reach it for as long as the activity lives.
                getActivity<OrderSubmitSuccessActivity>().lifecycle.addObserver(this)
            }
        }
    }
}
