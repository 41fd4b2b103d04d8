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
        (pendingData as TabPagerBinding?)
            ?: (TabPagerBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as TabPagerBinding).also { pendingData = it }
    }

    /**
     * The intent must carry "orderStateEnum"; the cast throws if it is absent.
     */
    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)

        titleView.setText(R.string.order_list_title)

        val orderStateEnum = intent.getSerializableExtra("orderStateEnum") as OrderStateEnum

        // The states of the pages, in tab order; the start page is looked up by state below (the
        // tabs skip WaitStockOut and Received, so an enum position would miss).
        val states = listOf(
            OrderStateEnum.All,
            OrderStateEnum.WaitWriteOff,
            OrderStateEnum.WaitPay,
            OrderStateEnum.WaitDelivery,
            OrderStateEnum.WaitReceive,
            OrderStateEnum.Complete,
            OrderStateEnum.Closed,
        )
        val fragments = states.map { OrderListFragment.newInstance(it) }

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
        viewBinding.vp.adapter = adapter
        // Keeps all pages alive: with seven pages the limit is six, so switching tabs never
        // recreates a list.
        viewBinding.vp.offscreenPageLimit = fragments.size - 1
        // setupWithViewPager creates the tabs, so custom views can only be set after this call.
        viewBinding.tabLayout.setupWithViewPager(viewBinding.vp)
        for (i in fragments.indices) {
            val customView = LayoutInflater.from(context).inflate(R.layout.order_layout_tab, null)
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

        // Without animation, jumps to the page of the requested state, e.g. WaitReceive opens the
        // fifth page; a state without a tab opens the first.
        viewBinding.vp.setCurrentItem(states.indexOf(orderStateEnum).coerceAtLeast(0), false)
    }

    override fun getLayoutId(): Int {
        return R.layout.order_activity
    }
}
