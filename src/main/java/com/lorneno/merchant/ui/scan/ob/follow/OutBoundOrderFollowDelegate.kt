/*
 * Builds the warehouse follow-up screen for outbound orders as a view pager of three
 * SaleOrderFilterFragment pages (all, waiting delivery, waiting stock-out) tied to a tab layout
 * with custom tab views. handleIntent does all the work: it reads the billing type from the intent
 * and passes it, with the WarehouseFollow entry, to every page.
 */
package com.lorneno.merchant.ui.scan.ob.follow

import android.content.Intent
import android.view.LayoutInflater
import android.widget.TextView
import app.ui.FragmentListPagerAdapter
import app.scan.outbound.tab.TabBoldListener
import app.ui.binding2.TabPagerBinding2 as OutBoundOrderFollowActivityBinding
import app.ui.base.BaseTitlePage
import com.lorneno.merchant.R
import com.lorneno.merchant.model.BillingTypeEnum
import com.lorneno.merchant.model.OrderFollowEntryEnum
import com.lorneno.merchant.model.OrderFollowTypeEnum
import com.lorneno.merchant.ui.servicecenter.sale.list.SaleOrderFilterFragment

class OutBoundOrderFollowDelegate : BaseTitlePage() {

    /**
     * Binds the first child of contentView, lazily so the layout from getLayoutId exists before
     * first use.
     */
    private val viewBinding by lazy { OutBoundOrderFollowActivityBinding.bind(contentView.getChildAt(0)) }

    override fun getLayoutId(): Int = R.layout.out_bound_order_follow_activity

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)

        titleView.setText(R.string.service_center_outbound)

        // The non-null cast throws if the extra is missing or is not a BillingTypeEnum, so callers
        // must always supply it.
        val billingTypeEnum =
            intent.getSerializableExtra("billingTypeEnum") as BillingTypeEnum
        // Titles pair with pages by index, so this list and fragments must keep the same length
        // and order.
        val tabs = listOf(
            R.string.order_state_all,
            R.string.user_order_wait_delivery,
            R.string.user_order_wait_stock_out
        )
        val fragments = listOf(
            SaleOrderFilterFragment.newInstance(
                billingTypeEnum,
                OrderFollowTypeEnum.ALL,
                OrderFollowEntryEnum.WarehouseFollow
            ),
            SaleOrderFilterFragment.newInstance(
                billingTypeEnum,
                OrderFollowTypeEnum.WaitDelivery,
                OrderFollowEntryEnum.WarehouseFollow
            ),
            SaleOrderFilterFragment.newInstance(
                billingTypeEnum,
                OrderFollowTypeEnum.WaitStockOut,
                OrderFollowEntryEnum.WarehouseFollow
            ),
        )

        val fragmentManager = getActivity<OutBoundOrderFollowActivity>().supportFragmentManager
        viewBinding.viewPager.adapter = FragmentListPagerAdapter(fragmentManager, fragments)
        // With three pages the limit is 2, so every page stays alive once created instead of being
        // rebuilt on swipe.
        viewBinding.viewPager.offscreenPageLimit = fragments.size - 1

        // Must run before the loop: it creates one tab per adapter page, which getTabAt then finds
        // and gives a custom view.
        viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager)
        fragments.indices.forEach { index ->
            val titleText = tabs[index]
            val tabView = LayoutInflater.from(getActivity()).inflate(R.layout.order_layout_tab, null)
            val tabLabel = tabView.findViewById<TextView>(R.id.tvTab)
            // Only the first tab starts bold, matching page 0 selected at the end.
            tabLabel.paint.isFakeBoldText = index == 0
            tabLabel.text = getString(titleText)
            viewBinding.tabLayout.getTabAt(index)?.apply {
                // attach the custom tab view and refresh the tab
                customView = tabView
            }
        }
        viewBinding.tabLayout.addOnTabSelectedListener(TabBoldListener())
        viewBinding.viewPager.setCurrentItem(0, false)
    }
}
