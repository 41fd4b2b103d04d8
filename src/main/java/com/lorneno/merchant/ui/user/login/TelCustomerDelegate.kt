/*
 * Page behind the call-customer dialog; it binds its layout lazily and keeps the binding in
 * pendingData, so the layout is bound only once.
 */
package com.lorneno.merchant.ui.user.login

import app.ui.base.BaseSimplePage
import app.ui.binding2.CustomerCallDialogBinding
import com.lorneno.merchant.R

/**
 * Page of the call-customer dialog: title, phone number, call button and close button.
 */
class TelCustomerDelegate : BaseSimplePage() {

    override fun getLayoutId(): Int = R.layout.tel_customer_dialog

    val viewBinding: CustomerCallDialogBinding by lazy {
        pendingData as CustomerCallDialogBinding?
            ?: CustomerCallDialogBinding.bind(contentView.getChildAt(0)).also { pendingData = it }
    }
}
