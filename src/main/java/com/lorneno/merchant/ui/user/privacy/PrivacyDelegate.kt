package com.lorneno.merchant.ui.user.privacy

import com.lorneno.merchant.R
import app.ui.base.BaseSimplePage
import com.lorneno.merchant.databinding.PrivacyDialogBinding

/**
 * Page that holds the privacy dialog layout.
 */
class PrivacyDelegate : BaseSimplePage() {
	val viewBinding by lazy { getContentView<PrivacyDialogBinding>() }

	override fun getLayoutId(): Int = R.layout.privacy_dialog
}
