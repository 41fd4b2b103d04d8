/*
 * Builds the main screen's pager and tab bar for MainTabActivity. The view binding is created
 * lazily and cached. handleIntent then puts five fragments into a pager adapter, links the tab bar
 * to the pager and gives each tab a custom icon-and-label view. The fragment, label and icon lists
 * share one index order, which the activity relies on for tab switching and the cart badge.
 */
package com.lorneno.merchant.ui.tab

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.base.BaseFragment
import app.ui.base.BaseSimplePage
import app.ui.binding2.MainTabActivityBinding
import app.servicecenter.ServiceCenterFragment
import category.list.CategoryMultipleFragment
import app.ui.FragmentListPagerAdapter
import com.lorneno.merchant.R
import com.lorneno.merchant.ui.cart.CartFragment
import com.lorneno.merchant.ui.home.HomeFragment
import com.lorneno.merchant.ui.user.UserFragment

class MainTabDelegate : BaseSimplePage() {

    /**
     * Reuses pendingData if it already holds the binding. Otherwise it calls the binding class's
     * static bind by reflection on the first child of contentView, and stores the result in
     * pendingData so later reads return the same object.
     */
    val viewBinding: MainTabActivityBinding by lazy {
        (pendingData as MainTabActivityBinding?)
            ?: (MainTabActivityBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as MainTabActivityBinding).also { pendingData = it }
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)

        // 初始化Tab容器
        val favoriteListFragment = listOf<BaseFragment<*>>(
            HomeFragment(),
            CategoryMultipleFragment(),
            ServiceCenterFragment(),
            CartFragment(),
            UserFragment()
        )

        val pagerAdapter = FragmentListPagerAdapter(
            getActivity<MainTabActivity>().supportFragmentManager,
            favoriteListFragment
        )

        with(viewBinding.vp) {
            adapter = pagerAdapter
            // With five pages the limit is 4, so every page is kept alive instead of being rebuilt
            // when swiped away.
            offscreenPageLimit = favoriteListFragment.size - 1
        }
        // setupWithViewPager creates the tabs from the adapter, so the custom views must be
        // attached after this call, as the loop below does.
        viewBinding.tabLayout.setupWithViewPager(viewBinding.vp)
        val textArr = arrayOf(
            R.string.main_tab_home,
            R.string.main_tab_category,
            R.string.main_tab_server_center,
            R.string.main_tab_cart,
            R.string.main_tab_user
        )
        val drawables = arrayOf(
            R.drawable.main_tab_home,
            R.drawable.main_tab_category,
            R.drawable.main_tab_server_center,
            R.drawable.main_tab_cart,
            R.drawable.main_tab_user
        )
        for (index in favoriteListFragment.indices) {
            val tabView = LayoutInflater.from(getActivity<MainTabActivity>()).inflate(R.layout.main_tab_layout_tab, null).also {
                it.findViewById<ImageView>(R.id.ivTab).apply {
                    setImageResource(drawables[index])
                }
                it.findViewById<TextView>(R.id.tvTab).apply {
                    setText(textArr[index])
                }
            }
            // If no tab exists at an index, the inflated view is simply dropped.
            viewBinding.tabLayout.getTabAt(index)?.customView = tabView
        }
    }

    override fun getLayoutId() = R.layout.main_tab_activity
}
