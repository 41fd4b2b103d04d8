/*
 * Opens the online order follow screen, whose behaviour lives in OnlineOrderFollowDelegate; the
 * activity only names that delegate class for the base activity.
 */
package com.lorneno.merchant.ui.servicecenter.torreria.follow

import android.content.Context
import android.content.Intent
import app.ui.base.BaseActivity
class OnlineOrderFollowActivity : BaseActivity<OnlineOrderFollowDelegate>() {

    override fun getDelegateClass() = OnlineOrderFollowDelegate::class.java

    companion object {
        @JvmStatic
        fun launch(
            context: Context,
            orderType: String,
            equOrderId: String?,
            carOrderId: String?,
            partsOrderId: String?,
            selectIndex: Int,
            permissionForUpdate: Boolean,
            permissionForDeal: Boolean
        ) {
            // Each argument travels as an extra whose key must match the string the delegate reads
            // in handleIntent; null order ids are stored as null extras, which the delegate treats
            // like empty ones and so builds no tab for them.
            context.startActivity(Intent(context, OnlineOrderFollowActivity::class.java)
                .putExtra("orderType", orderType)
                .putExtra("equOrderId", equOrderId)
                .putExtra("carOrderId", carOrderId)
                .putExtra("partsOrderId", partsOrderId)
                .putExtra("selectIndex", selectIndex)
                .putExtra("permissionForUpdate", permissionForUpdate)
                .putExtra("permissionForDeal", permissionForDeal)
            )
        }
    }
}
