package com.lorneno.merchant.ui.goods.list

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator
import com.lorneno.merchant.R
import com.lorneno.merchant.api.Goods
import com.lorneno.merchant.databinding.GoodsListFragmentBinding
import com.lorneno.merchant.ui.common.banner.BannerFacade
import com.lorneno.merchant.ui.goods.GoodsActivity
import com.lorneno.merchant.ui.goods.detail.GoodsDetailActivity

import f.w.a.m.f.home.banner.HomeBannerAdapter
import app.home.discount.DiscountGoodsAdapter
import app.recycler.EmptyTouchDispatcher
import app.ui.base.BaseSimplePage

class GoodsListDelegate : BaseSimplePage() {

    override fun getRootLayoutId(): Int {
        return R.layout.goods_list_fragment
    }

    // Reuses the binding cached by the base class, else binds the root's first child reflectively and caches it.
    val viewBinding: GoodsListFragmentBinding by lazy {
        var result = binding as GoodsListFragmentBinding?
        if (result == null) {
            result = GoodsListFragmentBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as GoodsListFragmentBinding
            binding = result
        }
        result
    }

    /**
     * First access also installs the two-column grid, the divider and the click listener, so this
     * must be read once before any page is bound.
     */
    val goodsListAdapter: DiscountGoodsAdapter by lazy {
        viewBinding.rvGoodsList.layoutManager = GridLayoutManager(activity, 2)
        RecyclerViewDivider.with(activity)
            .apply {
                e(resources.getDimensionPixelSize(R.dimen.dp_8))
                e = true
            }.a()
            .d(viewBinding.rvGoodsList)
        val adapter = DiscountGoodsAdapter(activity)
        viewBinding.rvGoodsList.adapter = adapter
        viewBinding.rvGoodsList.addOnItemTouchListener(object : EmptyTouchDispatcher() {
            override fun onItemClick(view: View, position: Int) {
                // Item positions map straight to adapter items, so a click is assumed to hit a
                // Goods row.
                GoodsDetailActivity.start(
                    activity,
                    (adapter.getItem(position) as Goods).goodsId
                )
            }
        })
        adapter
    }

    /**
     * Setting up the indicator and registering the facade with the GoodsActivity lifecycle happens
     * once, on first banner use; a host that is not a GoodsActivity fails the cast.
     */
    val bannerFacade by lazy {
        viewBinding.banner.setIndicator(RectangleIndicator(activity))
            .indicatorConfig
            .setMargins(
                IndicatorConfig.Margins(
                    0,
                    0,
                    0,
                    resources.getDimensionPixelSize(R.dimen.dp_5)
                )
            )
        // Indicator bottom margin is dp_5, other sides zero.
        BannerFacade(
            viewBinding.banner,
            HomeBannerAdapter(activity)
        ).also {
            (activity as GoodsActivity).lifecycle.a(it)
        }
    }
}
