/*
 * Gives the privacy dialog its layout and binds that layout's first child with the confirm-dialog
 * binding.
 */
package com.lorneno.merchant.ui.user.privacy

import com.lorneno.merchant.R
import app.ui.base.BaseSimplePage
import app.ui.binding2.ConfirmDialogBinding

class PrivacyDelegate : BaseSimplePage() {
	val viewBinding by lazy { ConfirmDialogBinding.bind(contentView.getChildAt(0)) }

	override fun getLayoutId(): Int = R.layout.privacy_dialog
}
