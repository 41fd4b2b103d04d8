/*
 * Builds the online order handling page by turning launch extras into one list fragment per
 * non-empty order id, shown as tabs over a ViewPager. All work happens in handleIntent: it fills
 * the fields from the intent, assembles matching lists of tab titles and fragments, attaches them
 * to the pager and tab layout, and finally jumps to the requested tab.
 */
package com.lorneno.merchant.ui.servicecenter.torreria.follow

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.widget.TextView
import com.lorneno.merchant.R
import app.ui.base.BaseTitlePage
import app.ui.binding2.TabPagerBinding2
import com.lorneno.merchant.model.CategoryTypeEnum
import com.lorneno.merchant.ui.servicecenter.torreria.follow.list.OnlineOrderFollowListFragment
import app.ui.FragmentListPagerAdapter
import app.ui.tabstyle.BoldTabSelectedListener

class OnlineOrderFollowDelegate : BaseTitlePage() {
    override fun getLayoutId() = R.layout.online_order_follow_activity

    var orderType: String? = null
    var equOrderId: String? = null
    var carOrderId: String? = null
    var partsOrderId: String? = null
    /**
     * Index into the tabs actually built, not into a fixed category order; overwritten from the
     * intent with a default of 0.
     */
    var selectIndex: Int? = 0
    var permissionForUpdate: Boolean = false
    var permissionForDeal: Boolean = false

    // Bound to the first child of the page's root view and cached by the base page
    val viewBinding: TabPagerBinding2 by lazy { TabPagerBinding2.bind(contentView.getChildAt(0)) }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        titleView.setText(R.string.online_order_handle)
        orderType = intent.getStringExtra("orderType")
        equOrderId = intent.getStringExtra("equOrderId")
        carOrderId = intent.getStringExtra("carOrderId")
        partsOrderId = intent.getStringExtra("partsOrderId")
        selectIndex = intent.getIntExtra("selectIndex", 0)
        permissionForUpdate = intent.getBooleanExtra("permissionForUpdate", false)
        permissionForDeal = intent.getBooleanExtra("permissionForDeal", false)
        // titles and list grow together so titles[i] always labels the fragment at page i; tabs
        // are added in the order car, parts, equipment.
        val list = ArrayList<OnlineOrderFollowListFragment>()
        val titles = ArrayList<Int>()
        if (!carOrderId.isNullOrEmpty()) {
            titles.add(R.string.online_order_car)
            // orderType must be non-null whenever any order id is non-empty, or the !! here
            // throws.
            list.add(
                OnlineOrderFollowListFragment.newInstance(
                    orderType!!,
                    carOrderId!!,
                    CategoryTypeEnum.CAR.id,
                    permissionForUpdate,
                    permissionForDeal
                )
            )
        }
        if (!partsOrderId.isNullOrEmpty()) {
            titles.add(R.string.online_order_parts)
            list.add(
                OnlineOrderFollowListFragment.newInstance(
                    orderType!!,
                    partsOrderId!!,
                    CategoryTypeEnum.PARTS.id,
                    permissionForUpdate,
                    permissionForDeal
                )
            )
        }
        if (!equOrderId.isNullOrEmpty()) {
            titles.add(R.string.online_order_equipment)
            list.add(
                OnlineOrderFollowListFragment.newInstance(
                    orderType!!,
                    equOrderId!!,
                    CategoryTypeEnum.EQUIPMENT.id,
                    permissionForUpdate,
                    permissionForDeal
                )
            )
        }
        viewBinding.viewPager.adapter = FragmentListPagerAdapter(
            getActivity<OnlineOrderFollowActivity>().supportFragmentManager, list
        )
        // Keeps every page but the visible one alive, so switching tabs does not recreate
        // fragments; with three tabs the limit is 2.
        viewBinding.viewPager.offscreenPageLimit = list.size - 1
        // setupWithViewPager creates the tabs from the adapter, so the custom tab views below can
        // only be attached after it; the first tab starts bold.
        viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager)
        for (index in 0 until list.size) {
            val view = LayoutInflater.from(getActivity<Activity>()).inflate(R.layout.order_layout_tab, null)
            val tabCount = view.findViewById<TextView>(R.id.tvTab)
            tabCount.paint.isFakeBoldText = index == 0
            tabCount.setText(titles[index])
            viewBinding.tabLayout.getTabAt(index)?.customView = view
        }
        viewBinding.tabLayout.addOnTabSelectedListener(BoldTabSelectedListener())
        // Jumps without animation. Because absent ids drop their tabs, index 1 means parts when
        // all three ids are given but equipment when the car id is empty.
        viewBinding.viewPager.setCurrentItem(selectIndex!!, false)
    }
}
