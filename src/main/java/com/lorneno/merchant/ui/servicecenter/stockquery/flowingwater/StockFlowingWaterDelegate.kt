/*
 * Drives the stock flowing-water screen. handleIntent reads the goods spec id and a starting state
 * from the intent, then builds two list fragments for warehousing and outbound. It places them in
 * a view pager linked to a tab layout with custom bold-able tab views, and finally jumps to the
 * page chosen by the starting state.
 */
package com.lorneno.merchant.ui.servicecenter.stockquery.flowingwater

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.lorneno.merchant.R
import app.ui.base.BaseSimplePage
import app.ui.binding2.TabsBinding
import com.lorneno.merchant.model.StockFlowingWaterStateEnum
import app.ui.FragmentListPagerAdapter
import com.lorneno.merchant.ui.servicecenter.stockquery.flowingwater.list.StockFlowingWaterListFragment
import ui.servicecenter.stockquery.tab.TabFontWeightListener

class StockFlowingWaterDelegate : BaseSimplePage() {

    // Reuses the cached binding, otherwise binds the first child of the content view reflectively
    val viewBinding by lazy {
        var binding = pendingData as TabsBinding?
        if (binding == null) {
            // Calls TabsBinding's static bind method reflectively on the first child of the
            // content view. The result is stored in pendingData so later reads reuse it.
            binding = TabsBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as TabsBinding
            pendingData = binding
        }
        binding
    }

    private var goodsSpecId : String? = null

    override fun getLayoutId(): Int {
        return R.layout.stock_flowing_water_activity
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        goodsSpecId = intent.getStringExtra("goodsSpecId")

        // The extra is required: a missing value fails the cast to the non-null enum type.
        val stockFlowingWaterStateEnum = intent.getSerializableExtra("stockFlowingWaterStateEnum") as StockFlowingWaterStateEnum

        // Titles are matched to fragments by index: position 0 is warehousing and position 1 is
        // outbound.
        val titles = listOf(
            R.string.service_center_warehousing,
            R.string.service_center_outbound,
        )
        val fragments = listOf(
            StockFlowingWaterListFragment.newInstance6(goodsSpecId, StockFlowingWaterStateEnum.WareHousing),
            StockFlowingWaterListFragment.newInstance6(goodsSpecId, StockFlowingWaterStateEnum.OutBound))

        val listPagerAdapter =
            FragmentListPagerAdapter(getActivity<StockFlowingWaterActivity>().supportFragmentManager, fragments)
        viewBinding.vp.adapter = listPagerAdapter
        // With two fragments the limit is 1, so the page that is not showing stays loaded.
        viewBinding.vp .setOffscreenPageLimit(fragments.size - 1)

        // setupWithViewPager creates the tabs from the adapter, so the custom views below must be
        // attached after this call.
        viewBinding.tabLayout.setupWithViewPager(viewBinding.vp)
        for (index in fragments.indices) {
            val inflater = LayoutInflater.from(getActivity<StockFlowingWaterActivity>())
            val view = inflater.inflate(R.layout.order_layout_tab, null)
            val tabText = view.findViewById<TextView>(R.id.tvTab)
            // Only the first tab starts bold. Later changes to font weight are left to
            // TabFontWeightListener.
            tabText.paint.isFakeBoldText = index == 0
            tabText.setText(titles[index])

            viewBinding.tabLayout.getTabAt(index)?.setCustomView(view)
        }
        viewBinding.tabLayout.addOnTabSelectedListener(TabFontWeightListener())
        // The enum's ordinal is used directly as the page index. This works only while it matches
        // the fragment's position in the list above. Passing false switches pages without the
        // scroll animation.
        viewBinding.vp.setCurrentItem(stockFlowingWaterStateEnum.ordinal, false)

    }
}
