/*
 * Hosts the outbound order follow-up screen by naming OutBoundOrderFollowDelegate as its delegate
 * class.
 */
package com.lorneno.merchant.ui.scan.ob.follow

import app.ui.base.BaseActivity
class OutBoundOrderFollowActivity : BaseActivity<OutBoundOrderFollowDelegate>() {

    override fun getDelegateClass(): Class<OutBoundOrderFollowDelegate> =
        OutBoundOrderFollowDelegate::class.java
}
