/*
 * Page delegate for the discount verification result dialog, whose view binding is created lazily
 * from the first child of contentView.
 */
package com.lorneno.merchant.ui.servicecenter.verification.dialog

import com.lorneno.merchant.R
import app.ui.base.BaseSimplePage
import app.ui.binding2.DialogDiscountVerificationBinding

class DiscountVerificationResultDelegate : BaseSimplePage() {
    override fun getLayoutId() = R.layout.dialog_discount_verification
    val viewBinding by lazy { DialogDiscountVerificationBinding.bind(contentView.getChildAt(0)) }
}
