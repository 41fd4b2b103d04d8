/*
 * Shows a centered privacy dialog that forwards cancel and confirm taps to an optional listener.
 * Its message carries two clickable spans, each built with this dialog. The dialog also observes
 * CommonModel.propertyResult and opens a web page with the returned property value. The page title
 * depends on which of two property keys came back, and a failure shows a toast instead.
 */
package com.lorneno.merchant.ui.user.privacy

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.lorneno.merchant.R
import com.lorneno.merchant.api.Property
import app.ui.dialog.ConfirmDialog
import app.ui.base.BaseDialogFragment
import com.lorneno.merchant.model.CommonModel
import com.lorneno.merchant.ui.common.webview.WebViewActivity
import app.util.AndroidUtils
import user.privacy.PrivacyPolicySpan
import user.privacy.UserAgreementSpan
import app.view.ToastHelper

/**
 * 隐私协议
 */
class PrivacyDialog : BaseDialogFragment<PrivacyDelegate>() {
	val commonModel by lazy { AndroidUtils.getViewModel(this, CommonModel::class.java) }

	override fun getDialogDelegateClass() = PrivacyDelegate::class.java
	var listener: ConfirmDialog.ConfirmCallback? = null

	override fun initViews() {
		super.initViews()
		setLayout(0.82f, 0f, Gravity.CENTER)
		delegate.setClickListeners({
			// With no listener set, both buttons do nothing.
			listener?.onCancel(this)
		}, R.id.tvCancel)
		delegate.setClickListeners({
			listener?.onConfirm(this)
		}, R.id.tvConfirm)

		val str1 = getString(R.string.app_privacy_placeholder1)
		val str2 = getString(R.string.app_privacy_placeholder2)
		// Both placeholders are placed inside the formatted message, then found by indexOf so each
		// span covers the first place its text appears.
		val source = getString(R.string.app_privacy_message, str1, str2)
		val spannableString = SpannableStringBuilder(source)

		val startIndex1 = source.indexOf(str1)
		spannableString.setSpan(PrivacyPolicySpan(this), startIndex1, startIndex1 + str1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
		val startIndex2 = source.indexOf(str2)
		spannableString.setSpan(UserAgreementSpan(this), startIndex2, startIndex2 + str2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

		// LinkMovementMethod lets the spans receive taps, and the transparent highlight hides the
		// tap color.
		delegate.viewBinding.message.movementMethod = LinkMovementMethod.getInstance()
		delegate.viewBinding.message.highlightColor = ContextCompat.getColor(requireContext(), android.R.color.transparent)
		delegate.viewBinding.message.text = spannableString

		commonModel.propertyResult.observe(this) {
			delegate.dismissProgress()
			if (it.isSuccess) {
				// A null property or value gives an empty string as the page address.
				val value = (it.data as Property?)?.propertyValue.orEmpty()
				// Any key other than these two is ignored, and nothing opens.
				when ((it.data as Property?)?.propertyKey) {
					"distributorServiceAgrement" -> {
						WebViewActivity.start(requireContext(), getString(R.string.sign_in_agree_part2), value)
					}
					"distributorPrivacy" -> {
						WebViewActivity.start(requireContext(), getString(R.string.sign_in_agree_part4), value)
					}
				}
			} else {
				ToastHelper.showToast(requireContext(), it.msg)
			}
		}
	}
}
