/*
 * Opens the sales order follow-up screen. start stores the billing type under the extra key
 * "billingTypeEnum", and SalesOrderFollowDelegate reads it back and casts it without a null check,
 * so launches should go through start.
 */
package com.lorneno.merchant.ui.servicecenter.torreria.sales.follow

import android.content.Context
import android.content.Intent
import app.ui.base.BaseActivity
import com.lorneno.merchant.model.BillingTypeEnum

class SalesOrderFollowActivity : BaseActivity<SalesOrderFollowDelegate>() {
    companion object {
        fun start(context: Context, billingTypeEnum: BillingTypeEnum) {
            context.startActivity(
                    Intent(context, SalesOrderFollowActivity::class.java).putExtra(
                            "billingTypeEnum", billingTypeEnum
                    )
            )
        }
    }

    override fun getDelegateClass(): Class<SalesOrderFollowDelegate> {
        return SalesOrderFollowDelegate::class.java
    }
}
