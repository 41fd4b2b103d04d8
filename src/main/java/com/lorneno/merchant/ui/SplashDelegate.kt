package com.lorneno.merchant.ui

import android.view.View
import com.lorneno.merchant.R
import app.ui.binding2.SplashActivityBinding
import app.ui.base.BaseSimplePage
import com.lorneno.merchant.ui.common.banner.BannerFacade
import f.w.a.m.f.home.banner.HomeBannerAdapter

class SplashDelegate : BaseSimplePage() {
    override fun layoutResourceId() = R.layout.splash_activity

    // Binds reflectively once and caches the binding on the delegate
    val viewBinding by lazy {
        // pendingData holds a previously created binding; the reflective bind on the first child of contentView runs
        // only when it is null.
        var binding = pendingData as SplashActivityBinding?
        if (binding == null) {
            binding = SplashActivityBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as SplashActivityBinding
            pendingData = binding
        }
        binding
    }

    val bannerFacade by lazy {
        // Loop time is set before the facade is built so the banner uses 3000 ms from the first
        // page.
        viewBinding.banner.setLoopTime(3000L)
        BannerFacade(viewBinding.banner, HomeBannerAdapter(getActivity())).also {
            getActivity<SplashActivity>().lifecycle.addObserver(it)
        }
    }

}
