/*
 * The view side of the Home tab: HomeFragment reaches its views through viewBinding and gets the
 * grouped list adapter and the banner facade from here. Each of the three is built lazily on first
 * use, and building the adapter or the facade also reads viewBinding.
 */
package com.lorneno.merchant.ui.home

import android.view.View
import app.home.HomeAdapter
import app.ui.base.BaseSimplePage
import app.ui.binding2.HomeBinding
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager
import com.lorneno.merchant.R
import com.lorneno.merchant.ui.common.banner.BannerFacade
import f.w.a.m.f.home.banner.HomeBannerAdapter

/**
 * Page of the Home tab: search bar, order shortcuts, the banner and the grouped list of brands,
 * discount goods and VIP goods.
 */
class HomeDelegate : BaseSimplePage() {

    // Binds the first child of the content view once and keeps the binding on the page
    val viewBinding: HomeBinding by lazy {
        (pendingData as HomeBinding?)
            ?: HomeBinding.bind(contentView.getChildAt(0)).also { pendingData = it }
    }

    /**
     * Headers and footers take the whole row; the goods and brands of a group sit two to a row.
     */
    val homeAdapter: HomeAdapter by lazy {
        // Creating the adapter also installs it with a two-column grouped grid manager, so the
        // first read of homeAdapter wires the RecyclerView.
        HomeAdapter(context).also {
            viewBinding.recyclerView.layoutManager = GroupedGridLayoutManager(context, 2, it)
            viewBinding.recyclerView.adapter = it
        }
    }

    /**
     * The facade follows the fragment's lifecycle: it attaches its adapter on create and pauses
     * the carousel while the tab is not resumed.
     */
    val bannerFacade: BannerFacade by lazy {
        BannerFacade(viewBinding.roundBanner, HomeBannerAdapter(context)).also {
            // Reading bannerFacade requires the page to have a fragment; HomeFragment first reads
            // it in onBanners.
            fragment!!.lifecycle.addObserver(it)
        }
    }

    /**
     * The layout whose first child HomeBinding binds.
     */
    override fun getLayoutId(): Int = R.layout.home_fragment
}
