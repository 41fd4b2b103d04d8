package com.lorneno.merchant.ui.servicecenter.torreria.follow_v2.list.dialog

import com.lorneno.merchant.R
import app.ui.base.BaseSimplePage
import com.lorneno.merchant.databinding.DialogOrderRejectBinding

/**
 * Page for the reject dialog; it only supplies the layout and a lazy view binding.
 */
class OrderRejectDelegate : BaseSimplePage() {
    override fun getLayoutId(): Int {
        return R.layout.dialog_order_reject
    }

    private val viewBinding by lazy {
        bind<DialogOrderRejectBinding>()
    }
}
