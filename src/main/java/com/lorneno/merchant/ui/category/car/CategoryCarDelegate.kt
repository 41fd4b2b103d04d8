/*
 * Drives the view side of a car category page. It binds the layout once, lazily sets up the left
 * list and two grid filter lists, and builds the banner. It also switches two dropdown panels with
 * their arrow icons, label texts and price sort arrows. Every member reaches views through
 * viewBinding, so the first access binds contentView's first child, which must already be
 * inflated. The two panels exclude each other: opening one hides the other, and both toggle vDayBg
 * on the host activity.
 */
package com.lorneno.merchant.ui.category.car

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator
import com.lorneno.merchant.R
import com.lorneno.merchant.api.Category
import com.lorneno.merchant.model.GoodsPriceSortEnum
import com.lorneno.merchant.ui.common.banner.BannerFacade
import com.lorneno.merchant.ui.servicecenter.stockcode.add.StockCodeAddGoodsActivity
import com.lorneno.merchant.ui.tab.MainTabActivity
import app.ui.base.BaseSimplePage
import app.ui.binding2.CategoryCarFragmentBinding
import category.list.CategoryMultipleFragment
import category.list.CategoryTypeFilterAdapter
import f.w.a.m.e.category.car.CategoryCarBrandAdapter
import f.w.a.m.f.home.banner.HomeBannerAdapter

class CategoryCarDelegate : BaseSimplePage() {

    /**
     * Holds the last value given to setPriceSort; null means both price arrows show in their
     * non-gray form.
     */
    private var priceSort: GoodsPriceSortEnum? = null

    // Reuses the binding cached on the delegate, otherwise binds it to the inflated layout.
    private val viewBindingLazy: Lazy<CategoryCarFragmentBinding> = lazy {
        // pendingData doubles as the binding cache, so a binding stored there earlier is reused
        // instead of binding the views again.
        var cached = pendingData as CategoryCarFragmentBinding?
        if (cached == null) {
            // Generated bindings expose a static bind(View), which is why invoke gets a null
            // receiver.
            cached = CategoryCarFragmentBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as CategoryCarFragmentBinding
            pendingData = cached
        }
        cached
    }

    /**
     * Reading leftCategoryAdapter the first time also gives leftList a vertical linear layout and
     * zero-length item animations.
     */
    private val leftCategoryAdapterLazy = lazy {
        CategoryCarBrandAdapter(context).also {
            viewBinding.leftList.layoutManager = LinearLayoutManager(context)
            viewBinding.leftList.adapter = it
            // The durations are zeroed and change animations are turned off, so item updates
            // redraw at once without a cross-fade.
            viewBinding.leftList.itemAnimator?.let { animator ->
                animator.addDuration = 0L
                animator.removeDuration = 0L
                animator.moveDuration = 0L
                animator.changeDuration = 0L
                (animator as SimpleItemAnimator).supportsChangeAnimations = false
            }
        }
    }

    /**
     * Configures rvType on first read: 8dp spaces between items with none after the last item, no
     * item animations, and a grid of 4 columns.
     */
    private val twoLevelTypeAdapterLazy = lazy {
        val builder = RecyclerViewDivider.with(context)
        builder.size(resources2.getDimensionPixelSize(R.dimen.dp_8))
        builder.asSpace()
        builder.hideLastDivider()
        val divider = builder.build()
        // The divider is attached only inside this lazy block, so it is added to the list once.
        divider.addTo(viewBinding.rvType)
        viewBinding.rvType.itemAnimator?.removeDuration = 0L
        viewBinding.rvType.itemAnimator?.changeDuration = 0L
        viewBinding.rvType.itemAnimator?.addDuration = 0L
        viewBinding.rvType.itemAnimator?.moveDuration = 0L
        (viewBinding.rvType.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        CategoryTypeFilterAdapter(context).also {
            viewBinding.rvType.layoutManager = GridLayoutManager(context, 4)
            viewBinding.rvType.adapter = it
        }
    }
    /**
     * Configures rvFilter the same way as rvType, but with 3 columns, so a 7-item list fills rows
     * of 3, 3 and 1.
     */
    private val threeLevelTypeAdapterLazy = lazy {
        val builder = RecyclerViewDivider.with(context)
        builder.size(resources2.getDimensionPixelSize(R.dimen.dp_8))
        builder.asSpace()
        builder.hideLastDivider()
        val divider = builder.build()
        divider.addTo(viewBinding.rvFilter)
        viewBinding.rvFilter.itemAnimator?.removeDuration = 0L
        viewBinding.rvFilter.itemAnimator?.changeDuration = 0L
        viewBinding.rvFilter.itemAnimator?.addDuration = 0L
        viewBinding.rvFilter.itemAnimator?.moveDuration = 0L
        (viewBinding.rvFilter.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        CategoryTypeFilterAdapter(context).also {
            viewBinding.rvFilter.layoutManager = GridLayoutManager(context, 3)
            viewBinding.rvFilter.adapter = it
        }
    }

    /**
     * The lists are only configured when one of these adapters is first read, so callers must
     * touch them before the lists show anything.
     */
    val leftCategoryAdapter by leftCategoryAdapterLazy
    val twoLevelTypeAdapter by twoLevelTypeAdapterLazy
    val threeLevelTypeAdapter by threeLevelTypeAdapterLazy

    override fun getLayoutId(): Int {
        return R.layout.category_car_fragment
    }

    val viewBinding by viewBindingLazy
    /**
     * bannerFacade is a Lazy rather than a delegated property, so callers go through
     * bannerFacade.value. The first access puts a rectangle indicator 4dp above the banner's
     * bottom edge.
     */
    val bannerFacade = lazy {
        viewBinding.banner.setIndicator(RectangleIndicator(context))
        viewBinding.banner.indicatorConfig.setMargins(
            IndicatorConfig.Margins(
                0,
                0,
                0,
                resources2.getDimensionPixelSize(R.dimen.dp_4)
            )
        )
        BannerFacade(viewBinding.banner, HomeBannerAdapter(context)).also {
            // The facade is registered on the fragment's lifecycle; if fragment is null, no
            // observer is added.
            fragment?.lifecycle?.addObserver(it)
        }
    }

    /**
     * Shows or hides typeLayout. vDayBg follows on MainTabActivity and StockCodeAddGoodsActivity,
     * and other hosts are left alone.
     */
    fun setDisplacementPanelVisible(visible: Boolean) {
        viewBinding.typeLayout.isVisible = visible
        when (val activity = getActivity<android.app.Activity>()) {
            is MainTabActivity -> {
                activity.findViewById(R.id.vDayBg)?.apply {
                    isVisible = visible
                }
            }
            is StockCodeAddGoodsActivity -> {
                activity.findViewById(R.id.vDayBg)?.apply {
                    isVisible = visible
                }
            }
        }
        // Opening closes filterLayout and points only typeIcon up. Closing resets both arrows down
        // but leaves filterLayout as it was.
        if (visible) {
            viewBinding.filterLayout.isVisible = false
            viewBinding.typeIcon.setImageResource(R.drawable.goods_list_filter_arrow_up)
            viewBinding.filterIcon.setImageResource(R.drawable.goods_list_filter_arrow_down)
        } else {
            viewBinding.typeIcon.setImageResource(R.drawable.goods_list_filter_arrow_down)
            viewBinding.filterIcon.setImageResource(R.drawable.goods_list_filter_arrow_down)
        }
    }

    /**
     * Mirrors setDisplacementPanelVisible for filterLayout, but only a MainTabActivity host gets
     * vDayBg toggled.
     */
    fun setSortPanelVisible(visible: Boolean) {
        viewBinding.filterLayout.isVisible = visible
        when (val activity = getActivity<android.app.Activity>()) {
            is MainTabActivity -> {
                activity.findViewById(R.id.vDayBg)?.apply {
                    isVisible = visible
                }
            }
        }
        // Opening hides typeLayout and points only filterIcon up.
        if (visible) {
            viewBinding.typeLayout.isVisible = false
            viewBinding.typeIcon.setImageResource(R.drawable.goods_list_filter_arrow_down)
            viewBinding.filterIcon.setImageResource(R.drawable.goods_list_filter_arrow_up)
        } else {
            viewBinding.typeIcon.setImageResource(R.drawable.goods_list_filter_arrow_down)
            viewBinding.filterIcon.setImageResource(R.drawable.goods_list_filter_arrow_down)
        }
    }

    fun setSortTypeText(category: Category?) {
        // A null category restores the default type label.
        if (category == null) {
            viewBinding.typeText.text = getString(R.string.goods_filter_sort_by_type)
        } else {
            viewBinding.typeText.text = category.name
        }
    }

    fun setDisplacementText(category: Category?) {
        // A null category restores the default displacement label in filterText.
        if (category == null) {
            viewBinding.filterText.text = getString(R.string.category_car_displacement)
        } else {
            viewBinding.filterText.text = category.name
        }
    }

    fun setPriceSort(sort: GoodsPriceSortEnum?) {
        priceSort = sort
        // With ASC, the up arrow stays active and the down arrow goes gray. DESC is the reverse,
        // and null shows both arrows active.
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
        }
    }

}
