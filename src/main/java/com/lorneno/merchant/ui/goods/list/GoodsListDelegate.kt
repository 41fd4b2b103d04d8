/*
 * Builds the view side of the goods list page: a binding, a two-column grid adapter whose taps
 * open goods details, and a banner wrapper. Every member is lazy, so each view is set up on its
 * first access, and the adapter and banner both read through viewBinding, which binds the first
 * child of contentView. The banner wrapper expects the host activity to be a GoodsActivity and
 * follows that activity's lifecycle.
 */
package com.lorneno.merchant.ui.goods.list

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator
import com.lorneno.merchant.R
import com.lorneno.merchant.api.Goods
import app.ui.binding2.GoodsListBinding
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
    val viewBinding: GoodsListBinding by lazy {
        var result = pendingData as GoodsListBinding?
        if (result == null) {
            result = GoodsListBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as GoodsListBinding
            pendingData = result
        }
        result
    }

    val goodsListAdapter: DiscountGoodsAdapter by lazy {
        // Two cells per row.
        viewBinding.goodsList.layoutManager = GridLayoutManager(context, 2)
        RecyclerViewDivider.with(context)
            .apply {
                // Dividers are dp_8 thick, and hideLastDivider leaves no divider after the final
                // item.
                size(resources2.getDimensionPixelSize(R.dimen.dp_8))
                hideLastDivider()
            }.build()
            .addTo(viewBinding.goodsList)
        val adapter = DiscountGoodsAdapter(context)
        viewBinding.goodsList.adapter = adapter
        // The tapped position is looked up in this adapter and the item is cast to Goods, so every
        // item in the list must be a Goods.
        viewBinding.goodsList.addOnItemTouchListener(object : EmptyTouchDispatcher() {
            override fun onItemClick(view: View, position: Int) {
                GoodsDetailActivity.start(
                    context,
                    (adapter.getItem(position) as Goods).goodsId
                )
            }
        })
        adapter
    }

    val bannerFacade by lazy {
        // Only the bottom margin is set, to dp_5; the left, top and right margins are zero.
        viewBinding.banner.setIndicator(RectangleIndicator(context))
            .indicatorConfig
            .setMargins(
                IndicatorConfig.Margins(
                    0,
                    0,
                    0,
                    resources2.getDimensionPixelSize(R.dimen.dp_5)
                )
            )
        BannerFacade(
            viewBinding.banner,
            HomeBannerAdapter(context)
        ).also {
            // It observes the activity's lifecycle rather than this page's, so the banner follows
            // the host GoodsActivity.
            getActivity<GoodsActivity>().lifecycle.addObserver(it)
        }
    }
}
