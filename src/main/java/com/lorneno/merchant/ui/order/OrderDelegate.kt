package com.lorneno.merchant.ui.order

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.ui.base.BaseTitlePage
import app.ui.binding2.TabPagerBinding
import com.lorneno.merchant.R
import com.lorneno.merchant.model.OrderStateEnum
import com.lorneno.merchant.ui.order.list.OrderListFragment
import app.ui.FragmentListPagerAdapter
import ui.tab.BoldTabListener

class OrderDelegate : BaseTitlePage() {

    // Reuses the cached binding, otherwise binds the first child of the content view
    val viewBinding: TabPagerBinding by lazy {
        (cachedBinding as TabPagerBinding?)
            ?: (TabPagerBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as TabPagerBinding).also { cachedBinding = it }
    }

    /**
     * The intent must carry "orderStateEnum"; the cast throws if it is absent.
     */
    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)

        titleView.setText(R.string.order_list_title)

        val orderStateEnum = intent.getSerializableExtra("orderStateEnum") as OrderStateEnum

        // Page order must match OrderStateEnum's declared order, because the start page is chosen
        // by ordinal below.
        val fragments = listOf(
            OrderListFragment.newInstance2(OrderStateEnum.All),
            OrderListFragment.newInstance2(OrderStateEnum.WaitWriteOff),
            OrderListFragment.newInstance2(OrderStateEnum.WaitPay),
            OrderListFragment.newInstance2(OrderStateEnum.WaitDelivery),
            OrderListFragment.newInstance2(OrderStateEnum.WaitReceive),
            OrderListFragment.newInstance2(OrderStateEnum.Complete),
            OrderListFragment.newInstance2(OrderStateEnum.Closed),
        )

        // Same order and length as fragments; index i labels tab i.
        val tabStrings = arrayOf(
            R.string.order_state_all,
            R.string.order_state_wait_write_off,
            R.string.order_state_wait_pay,
            R.string.order_state_wait_delivery,
            R.string.order_state_wait_receive,
            R.string.order_state_complete,
            R.string.order_state_closed
        )

        val adapter = FragmentListPagerAdapter(getActivity<OrderActivity>().supportFragmentManager, fragments)
        viewBinding.viewPager.adapter = adapter
        // Keeps all pages alive: with seven pages the limit is six, so switching tabs never
        // recreates a list.
        viewBinding.viewPager.offscreenPageLimit = fragments.size - 1
        // setupWithViewPager creates the tabs, so custom views can only be set after this call.
        viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager)
        for (i in fragments.indices) {
            val customView = LayoutInflater.from(getActivity()).inflate(R.layout.order_layout_tab, null)
            val textView = customView.findViewById<TextView>(R.id.tvTab)
            // Only the first tab starts bold; BoldTabListener updates it when the selection
            // changes.
            textView.paint.isFakeBoldText = i == 0
            textView.setText(tabStrings[i])
            val tab = viewBinding.tabLayout.getTabAt(i)
            if (tab != null) {
                tab.setCustomView(customView)
            }
        }
        viewBinding.tabLayout.addOnTabSelectedListener(BoldTabListener())

        // Without animation, jumps to the page whose index equals the requested state's ordinal,
        // e.g. ordinal 3 opens the fourth page.
        viewBinding.viewPager.setCurrentItem(orderStateEnum.ordinal, false)
    }

    override fun getLayoutId(): Int {
        return R.layout.order_activity
    }
}
