/*
 * Supplies the search-bar layout and the title for CustomerManagerActivity. viewBinding reuses a
 * binding already held in pendingData before binding anew. handleIntent chooses the title from the
 * intent's type extra.
 */
package com.lorneno.merchant.ui.servicecenter.customer

import android.content.Intent
import android.view.View
import com.lorneno.merchant.R
import app.ui.base.BaseTitlePage
import app.ui.binding2.SearchBarBinding as CustomerManagerActivityBinding
import com.lorneno.merchant.model.MerchantTabEnum

class CustomerManagerDelegate : BaseTitlePage() {

    override fun getLayoutId(): Int = R.layout.customer_manager_activity

    // binds the first child of the root view once and caches it in the page
    val viewBinding: CustomerManagerActivityBinding by lazy {
        (pendingData as CustomerManagerActivityBinding?) ?: (CustomerManagerActivityBinding::class.java
            .getMethod("bind", View::class.java)
            .invoke(null, contentView.getChildAt(0)) as CustomerManagerActivityBinding)
            .also { pendingData = it }
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        // Any type other than CustomerManager, including a missing extra that yields null, gets
        // the turnover title.
        if (intent.getSerializableExtra("type") == MerchantTabEnum.CustomerManager) {
            titleView.setText(R.string.service_center_customer_manager)
        } else {
            titleView.setText(R.string.service_center_customer_turnover)
        }
    }

}
