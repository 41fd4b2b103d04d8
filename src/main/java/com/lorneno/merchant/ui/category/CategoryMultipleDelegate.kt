/*
 * Builds a three-tab category screen, with a ViewPager holding the car, parts and equipment
 * fragments and a TabLayout whose tabs get inflated title views. The binding is resolved lazily
 * and cached in pendingData. restoreState wires the pager first, then the tab views, then the
 * selection listener, because the tabs exist only after the pager is attached.
 */
package com.lorneno.merchant.ui.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.lorneno.merchant.R
import com.lorneno.merchant.ui.category.car.CategoryCarFragment
import com.lorneno.merchant.ui.category.equ.CategoryEquFragment
import com.lorneno.merchant.ui.category.parts.CategoryPartsFragment
import app.ui.base.BaseFragment
import app.ui.base.BaseSimplePage
import app.ui.binding2.CategoryMultipleFragmentBinding
import category.list.CategoryMultipleFragment
import category.list.TabBoldListener
import app.ui.FragmentListPagerAdapter

class CategoryMultipleDelegate : BaseSimplePage() {

    /**
     * Reuses a binding already stored in pendingData; otherwise it binds the first child of
     * contentView and stores that binding, so later reads share one instance.
     */
    val viewBinding: CategoryMultipleFragmentBinding by lazy {
        (pendingData as CategoryMultipleFragmentBinding?)
            ?: CategoryMultipleFragmentBinding.bind(contentView.getChildAt(0)).also { pendingData = it }
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        // Throws if no fragment is attached when the state is restored.
        val fragment = this.fragment!!
        adjustFragmentTopPadding(fragment, viewBinding.titleLayout)

        viewBinding.clearSearchIcon.visibility = View.GONE

        val fragmentList = listOf<BaseFragment<*>>(
            CategoryCarFragment(),
            CategoryPartsFragment(),
            CategoryEquFragment(),
        )
        val titles = listOf(
            R.string.category_tab_car,
            R.string.category_tab_parts,
            R.string.category_tab_equipment,
        )

        // Pages are held by the hosting fragment's child fragment manager; the adapter stays null
        // if the fragment or its manager is null.
        val pagerAdapter = (this.fragment as CategoryMultipleFragment?)?.childFragmentManager?.let {
            FragmentListPagerAdapter(it, fragmentList)
        }
        viewBinding.viewPager.apply {
            adapter = pagerAdapter
            // With three pages the limit is 2, so every page stays loaded while switching tabs.
            offscreenPageLimit = fragmentList.size - 1
        }
        // setupWithViewPager creates one tab per adapter page, so it has to run before custom
        // views are attached below.
        viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager)

        titles.forEachIndexed { index, title ->
            val tabContainer = LayoutInflater.from(context).inflate(R.layout.order_layout_tab, null)
            val tabTitle: TextView = tabContainer.findViewById(R.id.tvTab)
            // Only the first tab starts in bold, matching the page that is first shown.
            tabTitle.paint.isFakeBoldText = index == 0
            tabTitle.setText(title)
            // getTabAt returns null for an index with no tab, and that title is then skipped.
            viewBinding.tabLayout.getTabAt(index)?.let { tab ->
                tab.customView = tabContainer
            }
        }

        viewBinding.tabLayout.addOnTabSelectedListener(TabBoldListener())
    }

    override fun getLayoutResId(): Int {
        return R.layout.category_multiple_fragment
    }
}
