/*
 * Opens the online order follow-up screen. It packs the order ids, the starting tab, the two
 * permission flags and the entry kind into an Intent, and the page delegate reads them back under
 * the same keys.
 */
package com.lorneno.merchant.ui.servicecenter.torreria.follow_v2

import android.content.Context
import android.content.Intent
import app.ui.base.BaseActivity
import com.lorneno.merchant.model.OrderFollowEntryEnum

class OnlineOrderFollowV2Activity : BaseActivity<OnlineOrderFollowV2Delegate>() {
    override fun getDelegateClass(): Class<OnlineOrderFollowV2Delegate> = OnlineOrderFollowV2Delegate::class.java

    companion object {
        @JvmStatic
        fun start(
            context: Context,
            orderType: String,
            orderId: String?,
            equOrderId: String?,
            carOrderId: String?,
            partsOrderId: String?,
            selectIndex: Int,
            permissionForUpdate: Boolean,
            permissionForDeal: Boolean,
            orderFollowEntryEnum: OrderFollowEntryEnum?
        ) {
            // Each extra key must match the one read in OnlineOrderFollowV2Delegate.handleIntent.
            // The entry enum travels as a Serializable. selectIndex is a page position among the
            // tabs that actually get built.
            Intent(context, OnlineOrderFollowV2Activity::class.java)
                .putExtra("orderType", orderType)
                .putExtra("orderId", orderId)
                .putExtra("equOrderId", equOrderId)
                .putExtra("carOrderId", carOrderId)
                .putExtra("partsOrderId", partsOrderId)
                .putExtra("selectIndex", selectIndex)
                .putExtra("permissionForUpdate", permissionForUpdate)
                .putExtra("permissionForDeal", permissionForDeal)
                .putExtra("orderFollowEntryEnum", orderFollowEntryEnum)
                .also {
                    context.startActivity(it)
                }
        }
    }
}
