/*
 * Holds the view side of the equipment category screen: it binds the layout, builds the two list
 * adapters and the banner on first access, and redraws the filter and price-sort controls. Each
 * lazy adapter and the banner read viewBinding, so touching any of them creates the binding first,
 * and the binding needs the content view to hold the inflated layout as its first child. The
 * fragment keeps the filter state itself and calls setFilterVisible and updatePriceSortIcon to
 * show it. priceSort here only mirrors the last value passed to updatePriceSortIcon.
 */
package com.lorneno.merchant.ui.category.equ

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator
import com.lorneno.merchant.R
import app.ui.base.BaseSimplePage
import android.app.Activity
import app.ui.binding2.CategoryEquFragmentBinding
import category.list.CategoryLeftAdapter
import category.list.CategoryMultipleFragment
import app.goods.touch.GoodsFilterTypeAdapter
import f.w.a.m.f.home.banner.HomeBannerAdapter
import com.lorneno.merchant.model.GoodsPriceSortEnum
import com.lorneno.merchant.ui.common.banner.BannerFacade
import com.lorneno.merchant.ui.servicecenter.stockcode.add.StockCodeAddGoodsActivity
import com.lorneno.merchant.ui.tab.MainTabActivity

class CategoryEquDelegate : BaseSimplePage() {

    /**
     * Last sort passed to updatePriceSortIcon; null means no price sort is chosen.
     */
    var priceSort: GoodsPriceSortEnum? = null

    // Binds the first child of the content view once and keeps it in the cache
    val viewBinding: CategoryEquFragmentBinding by lazy {
        // The binding is created by reflection on the generated static bind method and stored in
        // pendingData, so later reads reuse the same instance instead of binding the content
        // view again.
        var binding = pendingData as CategoryEquFragmentBinding?
        if (binding == null) {
            binding = CategoryEquFragmentBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as CategoryEquFragmentBinding
            pendingData = binding
        }
        binding
    }

    override fun getRootLayoutId(): Int {
        return R.layout.category_equ_fragment
    }

    /**
     * Creating the adapter also attaches it to leftList with a vertical LinearLayoutManager, so
     * the first read of this property is what wires the list.
     */
    val leftCategoryAdapter: CategoryLeftAdapter by lazy {
        CategoryLeftAdapter(context).apply {
            viewBinding.leftList.layoutManager = LinearLayoutManager(context)
            viewBinding.leftList.adapter = this
            // Every animation duration is zero and change animations are off, so moving the
            // selected row redraws at once with no fade or slide.
            viewBinding.leftList.itemAnimator?.run {
                moveDuration = 0
                addDuration = 0
                removeDuration = 0
                changeDuration = 0
                (this as SimpleItemAnimator).supportsChangeAnimations = false
            }
        }
    }

    /**
     * Wires typeList the same way as leftList, but its default animations are kept.
     */
    val goodsTypeAdapter: GoodsFilterTypeAdapter by lazy {
        GoodsFilterTypeAdapter(context).apply {
            viewBinding.typeList.layoutManager = LinearLayoutManager(context)
            viewBinding.typeList.adapter = this
        }
    }

    /**
     * The banner gets a rectangle indicator with a dp_4 bottom margin before the facade wraps it.
     */
    val bannerFacade: BannerFacade by lazy {
        viewBinding.banner.run {
            setIndicator(RectangleIndicator(context))
            indicatorConfig.setMargins(
                IndicatorConfig.Margins(
                    0,
                    0,
                    0,
                    this@CategoryEquDelegate.resources2.getDimensionPixelSize(com.lorneno.merchant.R.dimen.dp_4)
                )
            )
        }

        BannerFacade(viewBinding.banner, HomeBannerAdapter(context)).apply {
            // The facade becomes a lifecycle observer only when fragment is non-null.
            fragment?.lifecycle?.addObserver(
                this
            )
        }
    }

/**
 * Opens or closes the filter-type dropdown. In MainTabActivity and StockCodeAddGoodsActivity the
 * vDayBg view is toggled with it; in any other host only the list and the arrow change. The arrow
 * points up while the list is open.
 */
fun setFilterVisible(visible: Boolean) {
        viewBinding.typeList.visibility = if (visible) View.VISIBLE else View.GONE
        getActivity<Activity>().apply {
            when (this) {
                is MainTabActivity -> findViewById(R.id.vDayBg)?.visibility =
                    if (visible) View.VISIBLE else View.GONE
                is StockCodeAddGoodsActivity -> findViewById(R.id.vDayBg)?.visibility =
                    if (visible) View.VISIBLE else View.GONE
            }
        }
        viewBinding.typeIcon
            .setImageResource(if (visible) R.drawable.goods_list_filter_arrow_up else R.drawable.goods_list_filter_arrow_down)
    }

    /**
     * Stores the sort and greys the inactive arrow: ASC greys the down arrow, DESC greys the up
     * arrow, and null leaves both arrows in normal colour.
     */
    fun updatePriceSortIcon(sort: GoodsPriceSortEnum?) {
        priceSort = sort
        when (sort) {
            null -> {
                viewBinding.priceUpIcon.setImageResource(R.drawable.goods_list_filter_arrow_up)
                viewBinding.priceDownIcon.setImageResource(R.drawable.goods_list_filter_arrow_down)
            }
            GoodsPriceSortEnum.ASC -> {
                viewBinding.priceUpIcon.setImageResource(R.drawable.goods_list_filter_arrow_up)
                viewBinding.priceDownIcon.setImageResource(R.drawable.goods_list_filter_arrow_down_gray)
            }
            GoodsPriceSortEnum.DESC -> {
                viewBinding.priceUpIcon.setImageResource(R.drawable.goods_list_filter_arrow_up_gray)
                viewBinding.priceDownIcon.setImageResource(R.drawable.goods_list_filter_arrow_down)
            }
        }
    }

}
