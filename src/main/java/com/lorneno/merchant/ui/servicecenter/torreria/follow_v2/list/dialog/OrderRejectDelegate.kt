/*
 * Supplies the dialog_order_reject layout and binds its first child lazily, only after the content
 * view exists.
 */
package com.lorneno.merchant.ui.servicecenter.torreria.follow_v2.list.dialog

import com.lorneno.merchant.R
import app.ui.base.BaseSimplePage
import app.ui.binding2.DialogOrderRejectBinding

class OrderRejectDelegate : BaseSimplePage() {
    override fun getLayoutId(): Int {
        return R.layout.dialog_order_reject
    }

    private val viewBinding by lazy {
        DialogOrderRejectBinding.bind(contentView.getChildAt(0))
    }
}
