/*
 * Title-bar page for the merchant manager screen: it binds the search bar layout once and picks
 * the title from the intent's tab type.
 */
package com.lorneno.merchant.ui.servicecenter.merchant

import android.content.Intent
import android.view.View
import app.ui.binding2.SearchBarBinding
import app.ui.base.BaseTitlePage
import com.lorneno.merchant.R
import com.lorneno.merchant.model.MerchantTabEnum

class MerchantManagerDelegate : BaseTitlePage() {
    override fun getLayoutId() = R.layout.merchant_manager_activity

    // Binds the first child of the page layout once and caches it on the page
    val viewBinding: SearchBarBinding by lazy {
        var binding = pendingData as SearchBarBinding?
        if (binding == null) {
            binding = SearchBarBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as SearchBarBinding
            pendingData = binding
        }
        binding
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        // The cast throws when the intent has no "type" extra.
        val type = intent.getSerializableExtra("type") as MerchantTabEnum
        // Only MerchantManager gets the manager title, and every other tab value falls through to
        // the turnover title.
        when (type) {
            MerchantTabEnum.MerchantManager -> titleView.setText(R.string.service_center_commercial_tenant_manager)
            else -> titleView.setText(R.string.service_center_commercial_tenant_turnover)
        }
    }
}
