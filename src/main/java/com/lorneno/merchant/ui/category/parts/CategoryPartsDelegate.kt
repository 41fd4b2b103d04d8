/*
 * Drives the views of a category parts page. Each list adapter and the banner facade are built
 * lazily, and the first read of each also sets up its RecyclerView or banner, reaching the views
 * through one cached binding. The panel toggles keep the type panel and the sort panel from
 * showing together, and they update the arrow icons and a host-activity background to match. The
 * price sort arrows record the chosen sort in priceSort.
 */
package com.lorneno.merchant.ui.category.parts

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator
import com.lorneno.merchant.R
import com.lorneno.merchant.api.Category
import app.ui.base.BaseSimplePage
import app.ui.binding2.CategoryPartsFragmentBinding
import com.lorneno.merchant.model.GoodsPriceSortEnum
import category.list.CategoryMultipleFragment
import category.list.CategoryTypeFilterAdapter
import f.w.a.m.e.category.car.CategoryCarBrandAdapter
import com.lorneno.merchant.ui.common.banner.BannerFacade
import f.w.a.m.f.home.banner.HomeBannerAdapter
import com.lorneno.merchant.ui.servicecenter.stockcode.add.StockCodeAddGoodsActivity
import com.lorneno.merchant.ui.tab.MainTabActivity

class CategoryPartsDelegate : BaseSimplePage() {
    /**
     * A binding already held in pendingData is reused. Otherwise the first child of contentView is
     * bound and stored back. Any member that touches viewBinding therefore needs that child to be
     * attached.
     */
    val viewBinding: CategoryPartsFragmentBinding by lazy {
        (pendingData as CategoryPartsFragmentBinding?)
            ?: CategoryPartsFragmentBinding.bind(contentView.getChildAt(0)).also { pendingData = it }
    }

    /**
     * The first read attaches a vertical layout manager and the adapter to leftList. Setting every
     * animation duration to zero and turning off change animations makes item updates show at
     * once. The cast assumes the list's animator is a SimpleItemAnimator.
     */
    val leftCategoryAdapter by lazy {
        val adapter = CategoryCarBrandAdapter(context)
        viewBinding.leftList.layoutManager = LinearLayoutManager(context)
        viewBinding.leftList.adapter = adapter
        viewBinding.leftList.itemAnimator?.let {
            it.changeDuration = 0
            it.moveDuration = 0
            it.removeDuration = 0
            it.addDuration = 0
            (it as SimpleItemAnimator).supportsChangeAnimations = false
        }
        adapter
    }

    /**
     * Because this block is lazy, the spacing divider is added to rvType only once, on first read.
     * A second addTo call would add a second divider.
     */
    val twoLevelTypeAdapter by lazy {
        RecyclerViewDivider.with(context)
                .apply {
                    size(resources2.getDimensionPixelSize(R.dimen.dp_8))
                    asSpace()
                    hideLastDivider()
                }
                .build()
                .addTo(viewBinding.rvType)
        viewBinding.rvType.itemAnimator?.changeDuration = 0
        viewBinding.rvType.itemAnimator?.removeDuration = 0
        viewBinding.rvType.itemAnimator?.moveDuration = 0
        viewBinding.rvType.itemAnimator?.addDuration = 0
        (viewBinding.rvType.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        val adapter = CategoryTypeFilterAdapter(context)
        // The second-level types are laid out in a grid of four columns.
        viewBinding.rvType.layoutManager = GridLayoutManager(context, 4)
        viewBinding.rvType.adapter = adapter
        adapter
    }

    /**
     * This uses the same adapter class as the second level but sets it up on rvFilter. The grid
     * has two columns, for example six filters fill three rows.
     */
    val threeLevelTypeAdapter by lazy {
        RecyclerViewDivider.with(context)
                .apply {
                    size(resources2.getDimensionPixelSize(R.dimen.dp_8))
                    asSpace()
                    hideLastDivider()
                }
                .build()
                .addTo(viewBinding.rvFilter)

        viewBinding.rvFilter.itemAnimator?.changeDuration = 0
        viewBinding.rvFilter.itemAnimator?.removeDuration = 0
        viewBinding.rvFilter.itemAnimator?.moveDuration = 0

        viewBinding.rvFilter.itemAnimator?.addDuration = 0
        (viewBinding.rvFilter.itemAnimator as SimpleItemAnimator)
                .supportsChangeAnimations = false
        val adapter = CategoryTypeFilterAdapter(context)
        viewBinding.rvFilter.layoutManager = GridLayoutManager(context, 2)
        viewBinding.rvFilter.adapter = adapter
        adapter
    }

    /**
     * Only updatePriceSortArrows writes this field. It holds the last sort passed there, including
     * null.
     */
    var priceSort: GoodsPriceSortEnum? = null

    /**
     * The facade becomes a lifecycle observer of the fragment only if fragment is non-null on
     * first read. Later reads return the same instance, so the observer is never added after that.
     */
    val bannerFacade by lazy {
        viewBinding.banner.setIndicator(RectangleIndicator(context))
        viewBinding.banner.indicatorConfig.setMargins(
                IndicatorConfig.Margins(
                        0,
                        0,
                        0,
                        resources2.getDimensionPixelSize(R.dimen.dp_4)
                )
        )
        BannerFacade(
                viewBinding.banner,
                HomeBannerAdapter(context)
        ).apply {
            fragment?.lifecycle?.addObserver(this)
        }
    }

    /**
     * Showing the type panel hides the sort panel and points only the type arrow up. Hiding it
     * points both arrows down. The vDayBg view is toggled only when the host is MainTabActivity or
     * StockCodeAddGoodsActivity.
     */
    fun setFilterPanelVisible(visible: Boolean) {
        viewBinding.typeLayout.visibility = if (visible) View.VISIBLE else View.GONE
        when (context) {
            is MainTabActivity -> (context as MainTabActivity).findViewById(R.id.vDayBg)?.visibility =
                    if (visible) View.VISIBLE else View.GONE
            is StockCodeAddGoodsActivity -> (context as StockCodeAddGoodsActivity).findViewById(R.id.vDayBg)?.visibility =
                    if (visible) View.VISIBLE else View.GONE
        }
        if (visible) {
            viewBinding.filterLayout.visibility = View.GONE
            viewBinding.typeIcon.setImageResource(R.drawable.goods_list_filter_arrow_up)
            viewBinding.filterIcon.setImageResource(R.drawable.goods_list_filter_arrow_down)
        } else {
            viewBinding.typeIcon.setImageResource(R.drawable.goods_list_filter_arrow_down)
            viewBinding.filterIcon.setImageResource(R.drawable.goods_list_filter_arrow_down)
        }
    }

    /**
     * This mirrors setFilterPanelVisible, but vDayBg is toggled only when the host is
     * MainTabActivity.
     */
    fun setSortPanelVisible(visible: Boolean) {
        viewBinding.filterLayout.visibility = if (visible) View.VISIBLE else View.GONE
        when (context) {
            is MainTabActivity -> (context as MainTabActivity).findViewById(R.id.vDayBg)?.visibility =
                    if (visible) View.VISIBLE else View.GONE
        }
        if (visible) {
            viewBinding.typeLayout.visibility = View.GONE
            viewBinding.typeIcon.setImageResource(R.drawable.goods_list_filter_arrow_down)
            viewBinding.filterIcon.setImageResource(R.drawable.goods_list_filter_arrow_up)
        } else {
            viewBinding.typeIcon.setImageResource(R.drawable.goods_list_filter_arrow_down)
            viewBinding.filterIcon.setImageResource(R.drawable.goods_list_filter_arrow_down)
        }
    }

    /**
     * The category name, or the sort-by-type string when null, is written into priceText.
     */
    fun bindTypeName(category: Category?) {
        if (category == null) {
            viewBinding.priceText.text = getString(R.string.goods_filter_sort_by_type)
        } else {
            viewBinding.priceText.text = category.name
        }
    }

    /**
     * The name goes into filterText. A null category shows the car parts string instead.
     */
    fun bindCategoryName(category: Category?) {
        if (category == null) {
            viewBinding.filterText.text = getString(R.string.category_car_parts)
        } else {
            viewBinding.filterText.text = category.name
        }
    }

    /**
     * With ASC the up arrow stays active and the down arrow is gray. DESC does the reverse, and
     * null shows both arrows active. Any other enum value leaves the icons as they were, but it is
     * still stored in priceSort.
     */
    fun updatePriceSortArrows(sort: GoodsPriceSortEnum?) {
        priceSort = sort
        when (sort) {
            GoodsPriceSortEnum.ASC -> {
                viewBinding.priceUpIcon.setImageResource(R.drawable.goods_list_filter_arrow_up)
                viewBinding.priceDownIcon.setImageResource(R.drawable.goods_list_filter_arrow_down_gray)
            }
            GoodsPriceSortEnum.DESC -> {
                viewBinding.priceUpIcon.setImageResource(R.drawable.goods_list_filter_arrow_up_gray)
                viewBinding.priceDownIcon.setImageResource(R.drawable.goods_list_filter_arrow_down)
            }
            null -> {
                viewBinding.priceUpIcon.setImageResource(R.drawable.goods_list_filter_arrow_up)
                viewBinding.priceDownIcon.setImageResource(R.drawable.goods_list_filter_arrow_down)
            }
            else -> {
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.category_parts_fragment
}
