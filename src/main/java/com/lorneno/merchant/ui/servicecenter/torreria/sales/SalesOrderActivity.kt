/*
 * Hosts the sales order list by placing a filter fragment into the frame layout. The fragment is
 * set up with the billing type from the launching intent, the ALL follow type and the sales-order
 * follow entry. The page's view logic lives in SalesOrderDelegate.
 */
package com.lorneno.merchant.ui.servicecenter.torreria.sales

import com.lorneno.merchant.R
import com.lorneno.merchant.model.BillingTypeEnum
import com.lorneno.merchant.model.OrderFollowEntryEnum
import com.lorneno.merchant.model.OrderFollowTypeEnum
import app.ui.base.BaseActivity
import com.lorneno.merchant.ui.servicecenter.sale.list.SaleOrderFilterFragment

class SalesOrderActivity : BaseActivity<SalesOrderDelegate>() {

    /**
     * The launching intent must carry "billingTypeEnum"; if it is missing, the cast fails when the
     * fragment is first built.
     */
    private val billingTypeEnum: BillingTypeEnum by lazy {
        intent.getSerializableExtra("billingTypeEnum") as BillingTypeEnum
    }

    /**
     * The lazy block reuses a restored fragment or else adds the fragment once, tagged
     * "SalesOrderActivity", into R.id.frameLayout.
     */
    val orderListFragment: SaleOrderFilterFragment by lazy {
        (supportFragmentManager.findFragmentByTag("SalesOrderActivity") as? SaleOrderFilterFragment)?.let { return@lazy it }
        val fragment = SaleOrderFilterFragment.newInstance(
            billingTypeEnum,
            OrderFollowTypeEnum.ALL, OrderFollowEntryEnum.SalesOrderFollow
        )
        supportFragmentManager.beginTransaction().also {
            it.add(R.id.frameLayout, fragment, "SalesOrderActivity")
            it.commit()
        }
        return@lazy fragment
    }

    override fun onReady() {
        super.onReady()
        // Reading the property is what runs the lazy block, so the fragment is found or added here
        // once the page is ready.
        orderListFragment
    }

    override fun getDelegateClass(): Class<SalesOrderDelegate> = SalesOrderDelegate::class.java

}
