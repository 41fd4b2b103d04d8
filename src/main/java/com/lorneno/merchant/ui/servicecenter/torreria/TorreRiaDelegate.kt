/*
 * Fills a ViewPager with two order-list fragments, one for TorreRia and one for SaleBilling, and
 * links it to a TabLayout. Each tab gets a custom inflated title view, and a font-weight listener
 * watches tab selection. The "state" intent extra decides which page is shown first.
 */
package com.lorneno.merchant.ui.servicecenter.torreria

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.lorneno.merchant.R
import app.ui.base.BaseFragment
import app.ui.base.BaseSimplePage
import app.ui.binding2.TorreRiaActivityBinding
import com.lorneno.merchant.model.BillingTypeEnum
import com.lorneno.merchant.model.OrderFollowEntryEnum
import com.lorneno.merchant.model.OrderFollowTypeEnum
import com.lorneno.merchant.ui.servicecenter.torreria.list.OnlineOrderFilterFragment
import com.lorneno.merchant.ui.servicecenter.sale.list.SaleOrderFilterFragment
import app.ui.FragmentListPagerAdapter
import app.torreria.tabs.FontWeightTabListener

class TorreRiaDelegate : BaseSimplePage() {

    // Reuses the cached binding, otherwise binds the first child of the root view
    val viewBinding: TorreRiaActivityBinding by lazy {
        var binding = pendingData as TorreRiaActivityBinding?
        if (binding == null) {
            // Calls the generated binding's static `bind` on the first child of the content view.
            // The result is stored in `pendingData`, so later reads skip this step.
            binding = TorreRiaActivityBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as TorreRiaActivityBinding
            pendingData = binding
        }
        binding
    }

    override fun getLayoutId(): Int = R.layout.online_quotation_activity

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)

        // Throws if the "state" extra is missing or not a BillingTypeEnum, so callers should go
        // through TorreRiaActivity.start.
        val stateEnum = intent.getSerializableExtra("state") as BillingTypeEnum

        // For example, SaleBilling opens page 1 (sale orders), while TorreRia or any other value
        // opens page 0.
        val defaultCurrentItem = if (stateEnum == BillingTypeEnum.SaleBilling) 1 else 0

        val fragments = listOf<BaseFragment<*>>(
            OnlineOrderFilterFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("billingTypeEnum", BillingTypeEnum.TorreRia)
                }
            },
            SaleOrderFilterFragment.newInstance(BillingTypeEnum.SaleBilling, OrderFollowTypeEnum.ALL, OrderFollowEntryEnum.SalesOrderFollow)
        )
        val adapter = FragmentListPagerAdapter(
            getActivity<TorreRiaActivity>().supportFragmentManager,
            fragments
        )
        viewBinding.pager.adapter = adapter
        // With two fragments this gives a limit of 1, so both pages stay created while the user
        // switches between them.
        viewBinding.pager.offscreenPageLimit = fragments.size - 1

        // This creates one tab per adapter page, so the tabs exist before the loop below gives
        // them custom views.
        viewBinding.tabLayout.setupWithViewPager(viewBinding.pager)

        val titles = arrayOf(
            R.string.online_quotation_order,
            R.string.online_quotation_sale_order
        )

        val count = fragments.size

        // Titles are indexed by the same `i`, so `titles` must have at least as many entries as
        // `fragments`.
        for (i in 0 until count) {
            val tabLayout = LayoutInflater.from(getActivity<Activity>())
                .inflate(R.layout.order_layout_tab, null)
            val mTabTv = tabLayout.findViewById<TextView>(R.id.tvTab)

            // Only the first tab's title starts in bold.
            mTabTv.paint.isFakeBoldText = i == 0
            mTabTv.setText(titles[i])

            val tab = viewBinding.tabLayout.getTabAt(i)
            if (tab != null) {
                tab.customView = tabLayout
            }
        }

        viewBinding.tabLayout.addOnTabSelectedListener(FontWeightTabListener())

        // Passing false jumps straight to the page without a scroll animation.
        viewBinding.pager.setCurrentItem(defaultCurrentItem, false)
    }
}
