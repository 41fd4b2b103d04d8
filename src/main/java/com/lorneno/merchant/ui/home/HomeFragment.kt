/*
 * Drives the Home tab: dispatchCreate wires refresh, clicks and two observers, then loads the home
 * index and the home banners. The results come back through LiveData; onHomeInfo rebuilds the
 * adapter's groups and records which group index holds each section, and the click handlers map a
 * group index back to a section through those same numbers. Every way into the goods list goes
 * through openGoods, with extras that tell GoodsActivity what to show.
 */
package com.lorneno.merchant.ui.home

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import app.ui.base.BaseFragment
import app.util.AndroidUtils
import base.lifecycle.InfoResultObserver
import com.lorneno.merchant.R
import com.lorneno.merchant.api.Banner
import com.lorneno.merchant.api.BannerLocationEnum
import com.lorneno.merchant.api.Brand
import com.lorneno.merchant.api.Goods
import com.lorneno.merchant.api.HomeInfo
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.CommonModel
import com.lorneno.merchant.model.GoodsFilterTypeEnum
import com.lorneno.merchant.model.GoodsModel
import com.lorneno.merchant.model.OrderStateEnum
import com.lorneno.merchant.model.StockOperationEnum
import com.lorneno.merchant.ui.goods.GoodsActivity
import com.lorneno.merchant.ui.goods.detail.GoodsDetailActivity
import com.lorneno.merchant.ui.order.OrderActivity
import com.lorneno.merchant.ui.scan.QrCodeActivity

/**
 * Home tab (main tab 0): loads the home page index (brands, discount goods, VIP goods) through
 * GoodsModel.home() and the home banners; pull to refresh reloads both.
 */
class HomeFragment : BaseFragment<HomeDelegate>() {

    private val goodsModel by lazy { AndroidUtils.getViewModel(this, GoodsModel::class.java) }
    private val commonModel by lazy { AndroidUtils.getViewModel(this, CommonModel::class.java) }

    override fun getDelegateClass(): Class<HomeDelegate> = HomeDelegate::class.java

    override fun dispatchCreate() {
        super.dispatchCreate()
        delegate.adjustFragmentTopPadding(this, delegate.viewBinding.toolbar)

        // Only pull to refresh is used, since the home index is loaded whole.
        delegate.viewBinding.refreshLayout.setEnableLoadMore(false)
        delegate.viewBinding.refreshLayout.setOnRefreshListener { loadHome() }

        // The adapter passes only positions; onChildClick and onMoreClick resolve them against the
        // groups of the last successful load.
        delegate.homeAdapter.setOnChildClickListener { _, _, groupPosition, childPosition ->
            onChildClick(groupPosition, childPosition)
        }
        delegate.homeAdapter.setOnHeaderClickListener { _, _, groupPosition ->
            onMoreClick(groupPosition)
        }

        delegate.setClickListeners({ openGoods(Intent().putExtra("fromSearch", true)) }, R.id.vSearchGoods)
        delegate.setClickListeners({
            // The scan shortcut opens the scanner in stock-in mode; the scanner's own tabs can
            // switch it to outbound.
            QrCodeActivity.start(requireActivity(), StockOperationEnum.WH, 0)
        }, R.id.ivScan)
        // Each order shortcut opens the order list on one state.
        delegate.setClickListeners({ OrderActivity.start(requireActivity(), OrderStateEnum.WaitWriteOff) }, R.id.llWaitWriteOff)
        delegate.setClickListeners({ OrderActivity.start(requireActivity(), OrderStateEnum.WaitPay) }, R.id.llWaitPay)
        delegate.setClickListeners({ OrderActivity.start(requireActivity(), OrderStateEnum.WaitReceive) }, R.id.llWaitReceive)

        // Both observers are bound to viewLifecycleOwner, so they stop when the fragment's view is
        // destroyed.
        goodsModel.homeInfo.observe(viewLifecycleOwner, InfoResultObserver(this, Observer { onHomeInfo(it) }))
        commonModel.bannerListResult.observe(viewLifecycleOwner, InfoResultObserver(this, Observer { onBanners(it) }))

        // The first load; later ones come from pull to refresh.
        loadHome()
    }

    private fun loadHome() {
        // The two requests run independently; only onHomeInfo ends the refresh animation, so a
        // slow banner call does not hold it.
        goodsModel.home()
        commonModel.bannerList(BannerLocationEnum.HomePageBanner)
    }

    /**
     * The banner result stream is shared by every location; only the home banner's result is
     * shown here. An empty or failed result hides the banner.
     */
    private fun onBanners(result: InfoResult<List<Banner>>) {
        if (result.extra != BannerLocationEnum.HomePageBanner) return
        // A failed call counts as no banners: the banner is hidden and the facade is given null.
        val banners = if (result.isSuccess) result.data else null
        delegate.viewBinding.roundBanner.visibility = if (banners.isNullOrEmpty()) View.GONE else View.VISIBLE
        delegate.bannerFacade.setBanners(banners)
    }

    /**
     * Each non-empty section becomes a group, numbered from 0 in the order brands, discount goods,
     * VIP goods; an absent section keeps the position -1.
     */
    private fun onHomeInfo(result: InfoResult<HomeInfo>) {
        // finishRefresh gets the success flag; on failure the old groups stay on screen and the
        // server message is shown.
        delegate.viewBinding.refreshLayout.finishRefresh(result.isSuccess)
        if (!result.isSuccess) {
            delegate.showToast(result.msg)
            return
        }
        val info = result.data
        delegate.homeAdapter.apply {
            homeInfo = info
            // Positions are reset before the rebuild so that a section gone since the last load
            // cannot match a header click.
            groups.clear()
            brandGroup = -1
            discountGoodsGroup = -1
            vipGoodsGroup = -1
            info?.brands?.takeIf { it.isNotEmpty() }?.let {
                // Example: with no brands but both goods lists, discountGoodsGroup is 0,
                // vipGoodsGroup is 1 and brandGroup stays -1.
                brandGroup = groups.size
                // Keying by the current size adds the next index, 0, 1 or 2, so the key is also
                // the group position.
                groups[groups.size] = it
            }
            info?.discountGoods?.takeIf { it.isNotEmpty() }?.let {
                discountGoodsGroup = groups.size
                groups[groups.size] = it
            }
            info?.vipGoods?.takeIf { it.isNotEmpty() }?.let {
                vipGoodsGroup = groups.size
                groups[groups.size] = it
            }
            // A full refresh, since the number of groups can change between loads.
            notifyDataSetChanged()
        }
    }

    /**
     * A brand opens the goods list of that brand; a goods item opens its detail.
     */
    private fun onChildClick(groupPosition: Int, childPosition: Int) {
        // The item is matched by type, so one handler serves the brand and goods groups; a missing
        // group gives null and nothing happens.
        when (val item = delegate.homeAdapter.groups[groupPosition]?.get(childPosition)) {
            is Brand -> openGoods(Intent().putExtra("brandCode", item.brandCode))
            is Goods -> GoodsDetailActivity.start(requireActivity(), item.goodsId)
        }
    }

    /**
     * "More" on a section header opens the goods list, filtered to discount or VIP goods.
     */
    private fun onMoreClick(groupPosition: Int) {
        val adapter = delegate.homeAdapter
        when (groupPosition) {
            // An absent section keeps -1, which no header position equals; the brand header opens
            // the unfiltered goods list.
            adapter.brandGroup -> openGoods(Intent())
            adapter.discountGoodsGroup -> openGoods(Intent().putExtra("filterType", GoodsFilterTypeEnum.DISCOUNT))
            adapter.vipGoodsGroup -> openGoods(Intent().putExtra("filterType", GoodsFilterTypeEnum.VIP))
        }
    }

    private fun openGoods(extras: Intent) {
        // The extras of the bare Intent are copied into one aimed at GoodsActivity, so callers
        // build only the extras.
        startActivity(Intent(requireActivity(), GoodsActivity::class.java).putExtras(extras))
    }
}
