/*
 * Supplies the layout, view binding and banner setup for the marketing detail screen. viewBinding
 * reuses a binding already held in pendingData, or binds the first child of contentView and stores
 * it there. bannerFacade adds an indicator with a bottom margin to that banner, wraps it with an
 * adapter, and ties it to the activity's lifecycle.
 */
package com.lorneno.merchant.ui.servicecenter.marketing.detail

import android.content.Intent
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator
import com.lorneno.merchant.R
import app.ui.binding2.ShareGoodsBinding
import com.lorneno.merchant.ui.common.banner.BannerFacade
import app.ui.base.BaseSimplePage
import f.w.a.m.f.home.banner.HomeBannerAdapter

/**
 * <pre>
 *     desc   :营销推广-详情ui
 * </pre>
 */
class MarketingExtensionDetailDelegate : BaseSimplePage() {

    override fun getLayoutId() = R.layout.marketing_extension_detail_activity

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
    }

    /**
     * Needs contentView to hold the inflated layout before first use. Caching in pendingData means
     * later reads return the same binding.
     */
    val viewBinding by lazy {
        // 优先复用已缓存的绑定，否则绑定内容视图并缓存
        pendingData as ShareGoodsBinding?
            ?: ShareGoodsBinding.bind(contentView.getChildAt(0)).also { pendingData = it }
    }

    /**
     * Built on first access, which happens when the first successful result arrives.
     */
    val bannerFacade: BannerFacade by lazy {
        viewBinding.banner.apply {
            setIndicator(RectangleIndicator(getActivity()))
        }
        viewBinding.banner.indicatorConfig
            .setMargins(
                IndicatorConfig.Margins(
                    0, 0, 0, resources2.getDimensionPixelSize(
                        R.dimen.dp_5
                    )
                )
            )
        // The facade is added as a lifecycle observer of the activity. getActivity is cast to the
        // detail activity, so it fails under any other host.
        BannerFacade(viewBinding.banner, HomeBannerAdapter(getActivity()))
            .apply { getActivity<MarketingExtensionDetailActivity>().lifecycle.addObserver(this) }
    }
}
