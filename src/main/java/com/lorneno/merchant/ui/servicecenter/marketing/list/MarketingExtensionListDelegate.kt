/*
 * Backs a marketing list page that shows items in a two-column grid and opens a detail screen when
 * one is tapped. The binding is created on first use and reused from pendingData after that. The
 * adapter is also built on first use, and building it configures the RecyclerView from that
 * binding. So contentView must already hold its inflated first child before either property is
 * read.
 */
package com.lorneno.merchant.ui.servicecenter.marketing.list

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding2.GoodsRefreshListBinding
import app.ui.marketing.goods.adapter.MarketingGoodsAdapter
import app.ui.base.BaseSimplePage
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.lorneno.merchant.R
import com.lorneno.merchant.ui.servicecenter.marketing.detail.MarketingExtensionDetailActivity
import app.recycler.EmptyTouchDispatcher

class MarketingExtensionListDelegate : BaseSimplePage() {
    override fun getLayoutId() = R.layout.marketing_extension_list_fragment

    // Binds the first child of the page layout once and caches it on the page
    val viewBinding: GoodsRefreshListBinding by lazy {
        // The nullable cast yields null when nothing is cached, and throws if pendingData holds a
        // non-null value of another type.
        var binding = pendingData as GoodsRefreshListBinding?
        if (binding == null) {
            // bind is static on the generated binding class, so it is invoked with a null receiver
            // on the page's first child view.
            binding = GoodsRefreshListBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as GoodsRefreshListBinding
            pendingData = binding
        }
        binding
    }

    val goodsListAdapter: MarketingGoodsAdapter by lazy {
        // The two-column grid is set before the adapter is attached, so the first layout pass
        // already uses it.
        viewBinding.goodsList.layoutManager = GridLayoutManager(context, 2)
        RecyclerViewDivider
            .with(context)
            .apply {
                // Spacing between grid cells is the dp_8 dimension in pixels, drawn as empty space
                // rather than a visible line.
                size(resources2.getDimensionPixelSize(R.dimen.dp_8))
                asSpace()
            }
            .build()
            .addTo(viewBinding.goodsList)
        // The layout manager, divider and click listener are only added inside this lazy block, so
        // they are attached once and not stacked on later reads.
        MarketingGoodsAdapter(context).also {
            viewBinding.goodsList.adapter = it
            viewBinding.goodsList.addOnItemTouchListener(object : EmptyTouchDispatcher() {
                override fun onItemClick(view: View, i: Int) {
                    // i is the tapped position in this adapter, and that item's id selects the
                    // detail page.
                    MarketingExtensionDetailActivity.start(
                        context,
                        it.getItem(i).id
                    )
                }
            })
        }
    }
}
