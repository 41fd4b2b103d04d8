/*
 * Builds the online order follow-up page from its launch extras. The entry kind decides the title,
 * and each non-empty category order id adds one list fragment, always in the order car, parts,
 * equipment. The fragments feed a ViewPager, and its tabs are mirrored into a TabLayout with
 * custom tab views. The first page shown is taken from selectIndex. viewBinding is created on
 * first use from the first child of contentView and cached in pendingData, so it needs the content
 * layout to be in place before handleIntent touches it.
 */
package com.lorneno.merchant.ui.servicecenter.torreria.follow_v2

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.lorneno.merchant.R
import app.ui.base.BaseTitlePage
import app.ui.binding2.TabPagerBinding2
import com.lorneno.merchant.model.CategoryTypeEnum
import com.lorneno.merchant.model.OrderFollowEntryEnum
import com.lorneno.merchant.ui.servicecenter.torreria.follow_v2.list.OnlineOrderFollowListV2Fragment
import app.ui.FragmentListPagerAdapter
import app.order.follow.TabFakeBoldListener

/**
 * 描述:线上订单跟进--新
 */
class OnlineOrderFollowV2Delegate : BaseTitlePage() {

    override fun getLayoutId(): Int {
        return R.layout.online_order_follow_activity
    }

    // Binds the content view lazily via reflection and caches the binding in the base page
    val viewBinding: TabPagerBinding2 by lazy {
        // Reuses a binding already kept in pendingData. Otherwise it calls the static bind(View)
        // of TabPagerBinding2 on the first child of contentView and stores the result, so later
        // reads get the same instance.
        var binding = pendingData as TabPagerBinding2?
        if (binding == null) {
            binding = TabPagerBinding2::class.java.getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as TabPagerBinding2
            pendingData = binding
        }
        binding
    }

    var orderId: String? = null
    var orderType: String? = null
    var equOrderId: String? = null
    var carOrderId: String? = null
    var partsOrderId: String? = null
    var selectIndex: Int? = 0
    var permissionForUpdate = false
    var permissionForDeal = false
    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        orderId = intent.getStringExtra("orderId")
        orderType = intent.getStringExtra("orderType")
        equOrderId = intent.getStringExtra("equOrderId")
        carOrderId = intent.getStringExtra("carOrderId")
        partsOrderId = intent.getStringExtra("partsOrderId")
        selectIndex = intent.getIntExtra("selectIndex", 0)
        permissionForUpdate = intent.getBooleanExtra("permissionForUpdate", false)
        permissionForDeal = intent.getBooleanExtra("permissionForDeal", false)
        // The entry kind replaces the field's default declared at the end of the class; it picks
        // the title below and is passed to every fragment.
        orderFollowEntryEnum = intent.getSerializableExtra("orderFollowEntryEnum") as OrderFollowEntryEnum
        titleView.setText(
            if (orderFollowEntryEnum == OrderFollowEntryEnum.WarehouseFollow) R.string.service_center_outbound
            else R.string.online_order_handle
        )

        // titleResIds and fragments grow in lockstep, so index i of one labels index i of the
        // other. Example: with only partsOrderId and equOrderId set, parts is tab 0 and equipment
        // is tab 1.
        val titleResIds = arrayListOf<Int>()
        val fragments = arrayListOf<OnlineOrderFollowListV2Fragment>()
        // orderType and orderId are force-unwrapped, so any non-empty category id must arrive
        // together with both of them, or this throws.
        if (!carOrderId.isNullOrEmpty()) {
            titleResIds.add(R.string.online_order_car)
            fragments.add(
                OnlineOrderFollowListV2Fragment.newInstance(
                    orderType!!,
                    orderId!!,
                    carOrderId!!,
                    CategoryTypeEnum.CAR.id,
                    permissionForUpdate,
                    permissionForDeal,
                    orderFollowEntryEnum = orderFollowEntryEnum
                )
            )
        }
        if (!partsOrderId.isNullOrEmpty()) {
            titleResIds.add(R.string.online_order_parts)
            fragments.add(
                OnlineOrderFollowListV2Fragment.newInstance(
                    orderType!!,
                    orderId!!,
                    partsOrderId!!,
                    CategoryTypeEnum.PARTS.id,
                    permissionForUpdate,
                    permissionForDeal,
                    orderFollowEntryEnum = orderFollowEntryEnum
                )
            )
        }
        if (!equOrderId.isNullOrEmpty()) {
            titleResIds.add(R.string.online_order_equipment)
            fragments.add(
                OnlineOrderFollowListV2Fragment.newInstance(
                    orderType!!,
                    orderId!!,
                    equOrderId!!,
                    CategoryTypeEnum.EQUIPMENT.id,
                    permissionForUpdate,
                    permissionForDeal,
                    orderFollowEntryEnum = orderFollowEntryEnum
                )
            )
        }
        viewBinding.viewPager.adapter = FragmentListPagerAdapter(
            getActivity<OnlineOrderFollowV2Activity>().supportFragmentManager,
            fragments
        )
        // Asks the pager to keep all other pages attached. With three fragments the limit is 2, so
        // swiping never recreates a page.
        viewBinding.viewPager.offscreenPageLimit = fragments.size - 1
        viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager)
        // Tabs exist only after setupWithViewPager, so the custom views are attached here by
        // index. Only tab 0 starts with fake bold text; later selection changes are left to the
        // listener added below.
        repeat(fragments.size) { index ->
            val view = LayoutInflater.from(getActivity()).inflate(R.layout.order_layout_tab, null)
            val tvTab = view.findViewById<TextView>(R.id.tvTab)
            tvTab.paint.isFakeBoldText = index == 0
            tvTab.setText(titleResIds[index])
            viewBinding.tabLayout.getTabAt(index)?.customView = view
        }
        viewBinding.tabLayout.addOnTabSelectedListener(TabFakeBoldListener())
        // false jumps straight to the page without the scroll animation. The index refers to the
        // built fragment list, not to a fixed category.
        viewBinding.viewPager.setCurrentItem(selectIndex!!, false)
    }

    /**
     * Default used until handleIntent assigns the value carried by the Intent.
     */
    var orderFollowEntryEnum: OrderFollowEntryEnum = OrderFollowEntryEnum.SalesOrderFollow
}
