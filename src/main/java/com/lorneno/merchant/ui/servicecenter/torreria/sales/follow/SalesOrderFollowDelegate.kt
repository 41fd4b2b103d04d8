/*
 * Builds the order follow-up screen as a tabbed pager. It reads the billing type from the intent
 * and creates one SaleOrderFilterFragment for each selected follow-up state. It then attaches
 * those fragments to the view pager, links the tab layout and gives each tab a custom label.
 * Titles and fragments are kept in two parallel lists that share the same index.
 */
package com.lorneno.merchant.ui.servicecenter.torreria.sales.follow

import android.content.Intent
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ui.FragmentListPagerAdapter
import app.ui.base.BaseTitlePage
import app.ui.tabstyle2.TabBoldListener
import com.lorneno.merchant.R
import app.ui.binding2.TabPagerBinding2
import com.lorneno.merchant.model.BillingTypeEnum
import com.lorneno.merchant.model.OrderFollowEntryEnum
import com.lorneno.merchant.model.OrderFollowTypeEnum
import com.lorneno.merchant.ui.servicecenter.sale.list.SaleOrderFilterFragment

class SalesOrderFollowDelegate : BaseTitlePage() {
    override fun getLayoutId(): Int {
        return R.layout.sales_order_follow_activity
    }
    val binding by lazy { TabPagerBinding2.bind(contentView.getChildAt(0)) }
    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        titleView.setText(R.string.service_center_order_followup)
        val billingTypeEnum = intent.getSerializableExtra("billingTypeEnum") as BillingTypeEnum
        val tabName = arrayListOf<Int>()
        val tabFragment = arrayListOf<Fragment>()
        OrderFollowTypeEnum.values().forEach {
            // 只显示以下序号对应的跟进状态
            when (it.ordinal) {
                // Only these ordinal positions in OrderFollowTypeEnum become tabs, in declaration
                // order; ordinals 2, 5 and 9 are skipped, so reordering the enum changes which
                // states appear.
                0, 1, 3, 4, 6, 7, 8, 10 -> {
                    tabName += it.state
                    tabFragment += SaleOrderFilterFragment.newInstance(billingTypeEnum, it, OrderFollowEntryEnum.SalesOrderFollow)
                }
            }
        }
        binding.viewPager.adapter = FragmentListPagerAdapter(getActivity<SalesOrderFollowActivity>().supportFragmentManager, tabFragment)
        // Keeps every other page alive beside the current one; eight tabs give a limit of seven,
        // so no page is torn down when switching tabs.
        binding.viewPager.offscreenPageLimit = tabFragment.size - 1
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // setupWithViewPager has already created one tab per adapter page, so index lines up with
        // both lists; only the first label starts bold, to match page 0, which is selected below
        // without animation.
        tabFragment.forEachIndexed { index, _ ->
            val tabView =
                    LayoutInflater.from(getActivity()).inflate(R.layout.order_layout_tab, null).also {
                        val textView = it.findViewById<TextView>(R.id.tvTab)
                        textView.paint.isFakeBoldText = index == 0
                        textView.text = getString(tabName[index])
                    }
            binding.tabLayout.getTabAt(index)?.customView = tabView
        }
        binding.tabLayout.addOnTabSelectedListener(TabBoldListener())
        binding.viewPager.setCurrentItem(0, false)
    }
}
