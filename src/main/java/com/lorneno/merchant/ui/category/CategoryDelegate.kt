/*
 * CategoryDelegate builds a two-pane category screen: a vertical list of top-level categories on
 * the left and a three-column grouped grid on the right, plus a banner above them. Each adapter
 * and the banner facade are lazy, and the first access attaches them, their layout managers and
 * their listeners to views from viewBinding. A tap on a left row marks it selected and scrolls the
 * right grid to that group's header. Scrolling the right grid maps its first visible item back to
 * a left index, then scrolls and selects the left list to match.
 */
package com.lorneno.merchant.ui.category

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator
import com.lorneno.merchant.R
import app.ui.base.BaseTitlePage
import app.ui.binding2.CategoryFragmentBinding
import category.list.CategoryLeftAdapter
import category.list.CategoryRightAdapter
import com.lorneno.merchant.ui.common.banner.BannerFacade
import f.w.a.m.f.home.banner.HomeBannerAdapter
import app.recycler.EmptyTouchDispatcher

class CategoryDelegate : BaseTitlePage() {
    // Binds the first child of the content view once and keeps the binding on the page
    val viewBinding by lazy {
        // The static bind method is found by reflection and invoked with a null receiver. Caching
        // the result in pendingData lets a later read reuse that binding instead of binding again.
        var binding = pendingData as CategoryFragmentBinding?
        if (binding == null) {
            binding = CategoryFragmentBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as CategoryFragmentBinding
            pendingData = binding
        }
        binding
    }
    /**
     * The first read attaches this adapter and its touch listener to rvLeft, so the listener is
     * added only once.
     */
    val leftCategoryAdapter: CategoryLeftAdapter by lazy {
        CategoryLeftAdapter(context).also {
            val layoutManager = LinearLayoutManager(context)
            viewBinding.rvLeft.layoutManager = layoutManager
            viewBinding.rvLeft.adapter = it
            // No item animations on this list
            viewBinding.rvLeft.itemAnimator?.apply {
                moveDuration = 0L
                addDuration = 0L
                removeDuration = 0L
                changeDuration = 0L
                (this as SimpleItemAnimator).supportsChangeAnimations = false
            }
            viewBinding.rvLeft.addOnItemTouchListener(object : EmptyTouchDispatcher() {
                override fun onItemClick(view: View, position: Int) {
                    // Both notify calls run while selectedPosition still holds the old row, so the
                    // old and new rows are each redrawn with the new selection.
                    it.notifyItemChanged(it.selectedPosition)
                    it.notifyItemChanged(position)
                    it.selectedPosition = position
                    // Reading rightCategoryAdapter here may create it and wire rvRight first.
                    // Returns -1 when no right group matches, and then no scroll happens.
                    // Otherwise, tapping left row 2 puts group 2's header at the top of the grid
                    // with offset 0.
                    val rightGroupPosition = rightCategoryAdapter.getPositionForGroupHeader(position)
                    if (rightGroupPosition != -1) {
                        (viewBinding.rvRight.layoutManager as GroupedGridLayoutManager).scrollToPositionWithOffset(
                            rightGroupPosition, 0
                        )
                    }
                }
            })
        }
    }
    val rightCategoryAdapter: CategoryRightAdapter by lazy {
        CategoryRightAdapter(context).also {
            val layoutManager =
                GroupedGridLayoutManager(context, 3, it)
            viewBinding.rvRight.layoutManager = layoutManager
            viewBinding.rvRight.adapter = it
            // Adds dp_12 of empty space between grid items rather than a drawn line.
            RecyclerViewDivider
                .with(context)
                .size(resources2.getDimensionPixelSize(R.dimen.dp_12))
                .asSpace()
                .build()
                .addTo(viewBinding.rvRight)
            // Keeps the left list in step with the group shown at the top of the right list
            viewBinding.rvRight.addOnScrollListener(object :
                androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    rv: androidx.recyclerview.widget.RecyclerView,
                    dx: Int,
                    dy: Int
                ) {
                    super.onScrolled(rv, dx, dy)
                    // Despite its name, last holds the first visible position, and findLeftIndex
                    // turns it into a left row index.
                    val last =
                        (rv.layoutManager as GroupedGridLayoutManager).findFirstVisibleItemPosition()
                    val leftIndex = it.findLeftIndex(last)
                    if (leftIndex != -1) {
                        (viewBinding.rvLeft.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                            leftIndex,
                            0
                        )
                    }
                    // The selection is set even when leftIndex is -1 and no scroll took place.
                    leftCategoryAdapter.setSelectedPosition(leftIndex)
                }
            })
        }
    }
    /**
     * The first read styles the banner with a rectangle indicator lifted dp_4 from the bottom. It
     * then wraps the banner in a facade that observes the fragment's lifecycle. No observer is
     * added when fragment is null.
     */
    val bannerFacade by lazy {
        viewBinding.banner.also {
            it.setIndicator(RectangleIndicator(context))
            it.indicatorConfig.setMargins(
                IndicatorConfig.Margins(
                    0,
                    0,
                    0,
                    resources2.getDimensionPixelSize(R.dimen.dp_4)
                )
            )
        }
        BannerFacade(viewBinding.banner, HomeBannerAdapter(context)).also {
            fragment?.lifecycle?.addObserver(it)
        }
    }

    /**
     * The first child of this layout's content view is what viewBinding binds.
     */
    override fun getLayoutId(): Int {
        return R.layout.category_fragment
    }

    /**
     * onInitialize runs before anything else here. leftView is made INVISIBLE, so it still takes
     * up its space. Pull-to-refresh stays on, but load-more is off.
     */
    override fun restoreState(beforeState: Bundle?) {
        onInitialize()

        titleView.setText(R.string.main_tab_category)
        leftView.visibility = View.INVISIBLE

        viewBinding.smartRefreshLayout.setEnableLoadMore(false)
    }

    override fun release() {
        super.release()
        // Runs after the base release.
        applyStatusBarColor()
    }
}
