/*
 * Two steps share one screen. The phone step sends a code through AuthModel.sendCode, and its
 * success in authResultLive switches to the code step. Each code box gets a VerifyCodeWatcher with
 * its index and this activity. A result in merchantInfoLive either opens MainTabActivity and
 * finishes, or toasts and clears the code. Agreement links fetch a property through CommonModel
 * and open its value in WebViewActivity, and every observer first dismisses the progress shown
 * before its request.
 */
package com.lorneno.merchant.ui.user.login

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import app.ui.base.BaseActivity
import app.util.AndroidUtils
import base.lifecycle.InfoResultObserver
import com.lorneno.merchant.R
import com.lorneno.merchant.model.AuthModel
import com.lorneno.merchant.model.CommonModel
import com.lorneno.merchant.ui.common.webview.WebViewActivity
import com.lorneno.merchant.ui.tab.MainTabActivity
import user.login.VerifyCodeWatcher

/**
 * Sign-in with phone and SMS code: the agreement must be ticked before the code is sent; the
 * sixth digit signs in (AuthModel.signIn stores the session) and the main tabs open.
 */
class SignInActivity : BaseActivity<SignInDelegate>() {

    val authModel by lazy { AndroidUtils.getViewModel(this, AuthModel::class.java) }
    private val commonModel by lazy { AndroidUtils.getViewModel(this, CommonModel::class.java) }

    override fun getDelegateClass() = SignInDelegate::class.java

    override fun onReady() {
        super.onReady()
        val step1 = delegate.viewBinding.step1
        val step2 = delegate.viewBinding.step2

        authModel.authResultLive.observe(this, InfoResultObserver(this) {
            delegate.dismissProgress()
            if (it.isSuccess) {
                delegate.showCodeStep()
            } else {
                delegate.showToast(it.msg)
            }
        })
        authModel.merchantInfoLive.observe(this, InfoResultObserver(this) {
            delegate.dismissProgress()
            if (it.isSuccess) {
                startActivity(Intent(this, MainTabActivity::class.java))
                finish()
            } else {
                delegate.showToast(it.msg)
                delegate.clearCode()
            }
        })
        commonModel.propertyResult.observe(this, InfoResultObserver(this) {
            delegate.dismissProgress()
            if (it.isSuccess) {
                // The title depends on the returned key: distributorPrivacy picks agree_part4, and
                // any other key, the service agreement included, picks agree_part2.
                val title = if (it.data?.propertyKey == "distributorPrivacy")
                    getString(R.string.sign_in_agree_part4) else getString(R.string.sign_in_agree_part2)
                WebViewActivity.start(this, title, it.data?.propertyValue.orEmpty())
            } else {
                delegate.showToast(it.msg)
            }
        })

        step1.root.findViewById<View>(R.id.vClear).setOnClickListener { step1.etPhone.text = null }
        step1.root.findViewById<View>(R.id.vNext).setOnClickListener { sendCode() }
        step1.root.findViewById<View>(R.id.tvService).setOnClickListener { openAgreement("distributorServiceAgrement") }
        step1.root.findViewById<View>(R.id.tvPrivacy).setOnClickListener { openAgreement("distributorPrivacy") }
        step2.root.findViewById<View>(R.id.vBack).setOnClickListener { delegate.showPhoneStep() }
        // The countdown's check listener resends through the same checks as the next button.
        delegate.countDownView.setCheckListener { sendCode() }

        delegate.codeInputs.forEachIndexed { index, input ->
            input.addTextChangedListener(VerifyCodeWatcher(index, this))
            // Delete on an empty box steps back to the box before it.
            input.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN
                    && input.text.isEmpty() && index > 0) {
                    // Only a key-down of Delete in an empty box after the first acts. The earlier
                    // box is emptied as well as focused, so one press removes the previous digit.
                    delegate.codeInputs[index - 1].apply { text = null; requestFocus() }
                    true
                } else false
            }
        }
        delegate.showPhoneStep()
    }

    private fun sendCode() {
        val phone = delegate.phone
        when {
            // Only the length is checked: any 11 characters pass, while 10 or 12 show the phone
            // hint.
            phone.length != 11 -> delegate.showToast(getString(R.string.sign_in_phone_hint))
            // The phone is checked before the agreement, so a wrong number shows the phone hint
            // even when the box is unticked.
            !delegate.viewBinding.step1.cbAgree.isChecked -> delegate.showToast(getString(R.string.sign_in_agree_first))
            else -> {
                delegate.showProgress(null)
                authModel.sendCode(phone)
            }
        }
    }

    private fun openAgreement(key: String) {
        delegate.showProgress(null)
        commonModel.getProperty(key)
    }

    override fun onBackPressed() {
        // On the code step, Back returns to the phone step; only on the phone step does Back leave
        // the activity.
        if (delegate.viewBinding.step2.root.visibility == View.VISIBLE) {
            delegate.showPhoneStep()
        } else {
            super.onBackPressed()
        }
    }
}
